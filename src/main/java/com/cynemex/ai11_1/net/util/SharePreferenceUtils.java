/*
 * Both methods open the same private preferences file through NetApplication's context, so they
 * work only once that context has been attached. A key must be read with a default of the same
 * type it was written with, as MainActivity writes true and reads with false for its tip flag.
 */
package com.cynemex.ai11_1.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai11_1.net.NetApplication;

/**
 * Key-value store in one SharedPreferences file. The type of the default (Boolean, Integer, Long,
 * Float, otherwise String) picks how a value is read; put picks by the value's type.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return NetApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its text: put(k, 1.5) keeps "1.5". A
            // null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes the file in the background, so a get
        // that follows already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
