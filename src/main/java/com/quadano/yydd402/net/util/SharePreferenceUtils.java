/*
 * Reads and writes one SharedPreferences file named "app_cache" through static get and put
 * methods, choosing the typed accessor from the runtime type of the default or of the value. init
 * must run before get or put, because both use the static field it sets and would throw
 * NullPointerException while that field is null.
 */
package com.quadano.yydd402.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences; the type of the default (or of the value) picks the accessor.
 * CacheUtils.init sets it up when the application starts.
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Taking the application context means the stored preferences do not keep a reference to
        // the Activity that called init.
        preferences = context.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        // Anything that is not one of the four boxed types is cast to String, so a null default
        // ends up here and returns null for a missing key, while another type such as Double
        // throws ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // This chain mirrors get, so a value reads back only with a default of the same boxed
        // type, e.g. put("k", 5) followed by get("k", 0) returns 5.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, (String) value);
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }
}
