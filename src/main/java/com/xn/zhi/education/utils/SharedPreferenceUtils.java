package com.xn.zhi.education.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores string values in one private preferences file; init must run before any other method,
 * because sp stays null until then.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = "education";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return sp.getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background, but the new value is readable at once.
        sp.edit().putString(key, value).apply();
    }

    public static void removeAll() {
        sp.edit().clear().apply();
    }
}
