/*
 * Wraps the context's default SharedPreferences with a string getter and typed setters. Each write
 * goes through apply(), so later reads in the process see it at once, while the disk write happens
 * in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and timestamps, kept in the default SharedPreferences. A missing string reads
 * as "".
 */
public final class AppPreferences {
    public final int kind;
    /**
     * Typed as Object, so callers cast it to SharedPreferences for ints and booleans, as
     * StartActivity does when it reads "batteryCalibrate".
     */
    public final Object sharedPreferences;

    public AppPreferences(Context context, int kind) {
        this.kind = kind;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return ((SharedPreferences) sharedPreferences).getString(key, "");
    }

    public void putString(String key, String value) {
        ((SharedPreferences) sharedPreferences).edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        ((SharedPreferences) sharedPreferences).edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        ((SharedPreferences) sharedPreferences).edit().putBoolean(key, value).apply();
    }
}
