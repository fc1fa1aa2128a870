/*
 * Wraps the preferences object inherited from AppPreferences. Each put writes with apply, so the
 * value reads back at once while the disk write happens later. The numbered variants only forward
 * to the plain methods.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.AppPreferences;

/**
 * Typed reads and writes on the app's default SharedPreferences. The int members take the value
 * first and the key second; the others take the key first.
 */
public class PrefsStore extends AppPreferences {

    public PrefsStore(Context appContext) {
        super(appContext);
    }

    /**
     * Builds a new wrapper on every call; no instance is cached.
     */
    public static PrefsStore from(Context context) {
        return new PrefsStore(context);
    }

    /**
     * Argument order is reversed: getInt(0, "count") reads "count", falling back to 0.
     */
    public int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putInt2(int value, String key) {
        putInt(value, key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putString2(String key, String value) {
        putString(key, value);
    }

    /** Reads the value stored under key as the type of defaultValue. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        // The type of defaultValue picks the getter: get("count", 5) calls getInt. A String or a
        // null default goes to getString. If the stored value has another type, SharedPreferences
        // throws ClassCastException.
        Object value;
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    /**
     * Gives callers the raw preferences for reads or edits these methods do not cover.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
