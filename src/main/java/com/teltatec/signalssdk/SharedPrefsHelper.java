package com.teltatec.signalssdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Reads and writes single values of a named private shared preference file.
 */
public final class SharedPrefsHelper {

    private SharedPrefsHelper() {
    }

    private static SharedPreferences prefs(@NonNull Context context, @NonNull String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long getLong(@NonNull Context context, @NonNull String name, @NonNull String key, long defaultValue) {
        return prefs(context, name).getLong(key, defaultValue);
    }

    public static String getString(@NonNull Context context, @NonNull String name, @NonNull String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static void putLong(@NonNull Context context, @NonNull String name, @NonNull String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static void putString(@NonNull Context context, @NonNull String name, @NonNull String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }
}
