/*
 * Reads and writes typed values in one private SharedPreferences file chosen by name. Every method
 * reaches the file through getPrefs, either directly or through edit, so a null context makes
 * reads return the caller's default, contains return false and writes return false with nothing
 * stored. Each write builds one editor, puts one key and calls apply(), which updates the
 * in-memory values at once and writes the file in the background. The set and save methods add no
 * logic and lead to the matching put method.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. Every read returns the given default when the file or the key
 * is missing; every write is applied at once. Int values take (context, value, key), the other
 * types take (context, key, value), as the callers do.
 */
public class PrefsStore {
    /**
     * File name given to getSharedPreferences; two stores built with the same name open the same
     * file and see each other's writes.
     */
    public final String name;

    public PrefsStore(String name) {
        this.name = name;
    }

    public SharedPreferences getPrefs(Context context) {
        // A null context yields a null SharedPreferences instead of an exception, and every caller
        // in this class checks for that null.
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Null whenever getPrefs gave null, so callers must check the editor before using it.
        return prefs == null ? null : prefs.edit();
    }

    public boolean contains(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        return prefs != null && prefs.contains(key);
    }

    /**
     * With a null context the removal is skipped without any signal to the caller.
     */
    public void remove(Context context, String key) {
        SharedPreferences.Editor editor = edit(context);
        if (editor != null) {
            editor.remove(key);
            editor.apply();
        }
    }

    // boolean

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public boolean getBooleanFlag(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = edit(context);
        if (editor == null) {
            return false;
        }
        editor.putBoolean(key, value);
        editor.apply();
        // True only means the change was handed to apply(); it does not mean the disk write has
        // finished.
        return true;
    }

    public boolean setBoolean(Context context, String key, boolean value) {
        return putBoolean(context, key, value);
    }

    // int: (context, default/value, key)

    public int getInt(Context context, int defaultValue, String key) {
        // The int methods take the value before the key, unlike the other types, so an int default
        // and a key cannot be passed in the wrong order without a compile error.
        SharedPreferences prefs = getPrefs(context);
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public boolean putInt(Context context, int value, String key) {
        SharedPreferences.Editor editor = edit(context);
        if (editor == null) {
            return false;
        }
        editor.putInt(key, value);
        editor.apply();
        return true;
    }

    public boolean setInt(Context context, int value, String key) {
        return putInt(context, value, key);
    }

    public boolean saveIntValue(Context context, int value, String key) {
        return putInt(context, value, key);
    }

    /**
     * The int is widened and stored as a long, so the key must be read back with getLong, not
     * getInt.
     */
    public boolean setValue(Context context, String key, int value) {
        return putLong(context, key, value);
    }

    /**
     * Stores a long in the same way as setValue.
     */
    public boolean saveValue(Context context, String key, int value) {
        return putLong(context, key, value);
    }

    // long

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = edit(context);
        if (editor == null) {
            return false;
        }
        editor.putLong(key, value);
        editor.apply();
        return true;
    }

    public boolean setLong(Context context, String key, long value) {
        return putLong(context, key, value);
    }

    // float

    public float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs == null ? defaultValue : prefs.getFloat(key, defaultValue);
    }

    public boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = edit(context);
        if (editor == null) {
            return false;
        }
        editor.putFloat(key, value);
        editor.apply();
        return true;
    }

    public boolean setFloat(Context context, String key, float value) {
        return putFloat(context, key, value);
    }

    // String

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        // When the key is absent this returns defaultValue unchanged, including null.
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = edit(context);
        if (editor == null) {
            return false;
        }
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    public boolean setString(Context context, String key, String value) {
        return putString(context, key, value);
    }
}
