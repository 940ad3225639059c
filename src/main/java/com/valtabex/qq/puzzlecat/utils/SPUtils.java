/*
 * Keeps the app's settings in one private SharedPreferences file and picks the typed setter or
 * getter from the runtime class of the value or default. put writes through an editor, and get
 * falls back to the caller's default when the key is absent. A caller must read with a default of
 * the same type it stored.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtabex.qq.puzzlecat.constants.MyApplication;

/**
 * The app's SharedPreferences: values are stored and read back with the type of the value
 * (String, Integer, Boolean, Float, Long).
 */
public class SPUtils {

    private static final String FILE_NAME = "puzzlecat";

    /**
     * Looked up on every call through MyApplication's context, so this only works once that
     * context is set.
     */
    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type is stored as text: a Double 1.5 becomes "1.5" and can only be read
            // back with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        editor.apply();
    }

    /**
     * Returns the stored value typed like defaultValue, or defaultValue when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The default's class chooses the getter, and a key stored with another type makes that
        // typed getter throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default reads the key as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
