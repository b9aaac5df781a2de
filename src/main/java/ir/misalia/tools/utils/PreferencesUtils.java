/*
 * Stores and reads strings in one private SharedPreferences file, opened by name from the given
 * Context on each call. Every caller that uses the same key shares that value.
 */
package ir.misalia.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one private preferences file of this library.
 */
public class PreferencesUtils {
    private static final String PREF_NAME = "MUtilPrefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk later, so a getString straight
     * after already sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }
}
