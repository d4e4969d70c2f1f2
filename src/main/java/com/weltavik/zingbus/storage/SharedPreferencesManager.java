/*
 * Wraps one private preferences file, named after the app package, behind a lazily created
 * singleton. Every getter reads from the shared SharedPreferences, and every setter writes through
 * one shared Editor and commits at once.
 */
package com.weltavik.zingbus.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {


    private static SharedPreferencesManager sharedPreferencesManager;

    private static SharedPreferences sharedPreferences;

    private static SharedPreferences.Editor editor;

    private SharedPreferencesManager() {
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The Context is used
     * only on that first call, and later calls ignore the argument.
     */
    public static synchronized SharedPreferencesManager getInstance(Context context) {
        if (sharedPreferencesManager == null) {
            sharedPreferencesManager = new SharedPreferencesManager();
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        return sharedPreferencesManager;
    }

    public void saveStringValue(String key, String value) {
        // commit writes to disk synchronously on the calling thread, and its success result is
        // discarded.
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void removeKeyFromPreferences(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in the file. Since the constructor is private, this includes the values of
     * all the storage classes that share this singleton.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }
    public void saveInt(String key, int value) {
        editor.putInt(key,value);
        editor.commit();
    }

    public int getInt(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    public void saveLong(String key, long value) {
        editor.putLong(key,value);
        editor.commit();
    }

    public Long getLong(String key, long value) {
        return sharedPreferences.getLong(key, value);
    }

}
