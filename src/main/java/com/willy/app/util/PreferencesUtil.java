package com.willy.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.willy.app.common.MyApplication;

/**
 * The app's stored settings and login state, in one SharedPreferences file.
 * Login state: "u" the UserInfo JSON, "ui" the user id, "ut" the user type, "i" the coins
 * (integral); logging out writes "" to each. Strings read as "" when never written.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "willy_config";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        putString(key, value, false);
    }

    /**
     * @param commit true writes to disk before returning (used for the login state); false
     *               writes in the background.
     */
    public static void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = getPreferences().edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The flag matches the callers' put calls; values are stored as given, so it does not change
     * what is read (a value put with false is read with true, e.g. "longitude").
     */
    public static String getString(String key, boolean commit) {
        return getPreferences().getString(key, "");
    }

    public static void putInt(String key, Integer value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
