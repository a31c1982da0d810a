/*
 * A singleton around one private SharedPreferences file. setContext must be called before any get
 * or put, because preferences stays null until then. Writes go through apply, so later reads see
 * them at once while the disk write happens in the background.
 */
package com.beltador.common.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app. A null string removes the key.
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
        // Only the application context is used, so passing an activity does not keep it alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
