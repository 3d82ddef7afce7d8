/*
 * Stand-in for the native MakSekure library (not the maker's code). MitAdsService returns the ads
 * server's base address, ending in '/': the Java system property maksekure.base.url, else the
 * environment variable MAKSEKURE_BASE_URL, else the ads server stand-in on this machine.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_run_photo_editor_skull_MitUtils_LoadMakSekure_MitAdsService(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, get_property,
                                                   (*env)->NewStringUTF(env, "maksekure.base.url"));
    if (value != NULL) {
        return (jstring) value;
    }
    const char *from_env = getenv("MAKSEKURE_BASE_URL");
    return (*env)->NewStringUTF(env, from_env != NULL ? from_env : "http://127.0.0.1:8080/");
}
