/*
 * Wraps one SharedPreferences file, opened private to the app under the given name, with string
 * and boolean accessors. Each put or clear edits that file and saves it with apply, so later reads
 * see the change at once while the disk write happens in the background.
 */
package com.fenrilio.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the application; subclasses add typed getters and setters.
 */
public class AppPreferences {

    private SharedPreferences preferences;

    public AppPreferences(AppApplication application, String name) {
        preferences = application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
