#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# makes R and the resource APK with Debian's aapt, and builds the MakSekure stand-in with gcc.
# Usage: tools/android-build.sh <target dir> <java home>
set -euo pipefail
target=$1
java_home=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/native"

res_dirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  # androidx.test comes with Robolectric: test class path only
  case $name in androidx.*) classes=$target/test-aar-classes ;; *) classes=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  case $name in androidx.*) ;; *) [ -d "$dir/res" ] && res_dirs+=("$name") ;; esac
done

# app first, then the libraries: dependents before their dependencies
order=" com.android.support.design com.android.support.appcompat-v7 com.android.support.recyclerview-v7
  com.android.support.cardview-v7 com.android.support.transition com.android.support.coordinatorlayout
  com.android.support.support-compat "
s_args=(-S src/main/res)
for name in $order; do
  [ -d "$aars/$name/res" ] && s_args+=(-S "$aars/$name/res")
done
for name in "${res_dirs[@]}"; do
  [[ $order == *[[:space:]]$name[[:space:]]* ]] || s_args+=(-S "$aars/$name/res")
done

aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml "${s_args[@]}" \
  -A src/main/assets --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.transition \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  stubs/native/MakSekure.c -o "$target/native/libMakSekure.so"
