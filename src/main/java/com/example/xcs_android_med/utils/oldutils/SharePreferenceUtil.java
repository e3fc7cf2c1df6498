/*
 * Reads and writes single values in the private preferences file "share_data". put picks the typed
 * setter from the value's runtime class, and get returns the raw stored object for the caller to
 * cast.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, for example a Double, is stored as its toString text and reads back
            // as a String.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    // Returns defaultObject itself when the key is absent; a stored non-String value read with a
    // String default comes back as its text.
    public static Object get(Context context, String key, Object defaultObject) {
        Object value = getPreferences(context).getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        // For example, an Integer 3 read with default 0 returns Integer 3, and read with default
        // "" returns "3".
        if (defaultObject instanceof String && !(value instanceof String)) {
            return String.valueOf(value);
        }
        return value;
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
