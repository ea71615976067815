/*
 * Reads and writes single settings in one private SharedPreferences file; the key is the caller's,
 * such as a track's url hash from PlayerSaveStateHelper.
 */
package de.pelrivo.webapp.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its default preferences.
 */
public final class SettingsHelper {

    private SettingsHelper() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void set(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void set(Context context, String key, long value) {
        // apply returns before the write reaches disk, but a read made right after it already sees
        // the new value.
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
