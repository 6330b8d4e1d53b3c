/*
 * Wraps one private SharedPreferences file named "OaApp" as a simple string key-value store. The
 * file is fetched through the App singleton on every call.
 */
package com.yc.oa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.oa.App;

public class StorageUtils {

    private static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences("OaApp", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once, so get sees them immediately, and writes to
        // disk in the background.
        editor.apply();
    }

    public static String get(String key) {
        // Returns null when the key has never been stored or has been removed.
        return getSharedPreferences().getString(key, null);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clear() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Removes every key in the OaApp file.
        editor.clear();
        editor.apply();
    }
}
