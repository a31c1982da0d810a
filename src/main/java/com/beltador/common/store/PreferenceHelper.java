package com.beltador.common.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app. The "2" methods read and write the same store as the plain
 * ones, so a value put with putString2 is seen by getString. A null string removes the key.
 */
public class PreferenceHelper {

    private static final String PREFS_NAME = "app_preferences";

    private static PreferenceHelper instance;

    private SharedPreferences preferences;

    public static synchronized PreferenceHelper getInstance() {
        if (null == instance) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public void setContext(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString2(String key, String defValue) {
        return getString(key, defValue);
    }

    public void putString2(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean2(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt2(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
