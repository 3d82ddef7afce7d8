/*
 * Keeps one eagerly built instance whose preferences field is null until init runs; any getter or
 * setter called before init fails with a NullPointerException.
 */
package run.photo.editor.skull.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences behind one instance; AppController calls init before any use.
 */
public class PrefsManager {

    private static final PrefsManager instance = new PrefsManager();
    private SharedPreferences preferences;

    public static PrefsManager getInstance() {
        return instance;
    }

    /**
     * The file is named after the package plus _prefs and is private to the app.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
