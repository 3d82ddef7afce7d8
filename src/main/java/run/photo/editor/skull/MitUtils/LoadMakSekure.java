/*
 * Loads a native library on first use of the class and declares one native method that returns a
 * string.
 */
package run.photo.editor.skull.MitUtils;

import android.content.Context;

public class LoadMakSekure {

    static {
        System.loadLibrary("MakSekure");
    }

    Context context;

    public LoadMakSekure(Context context) {
        this.context = context;
    }

    public native String MitAdsService();
}
