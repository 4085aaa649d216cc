/*
 * Typed, lenient reads of a remote-config JSON object: each getter falls back to the caller's
 * default when the key is absent, holds JSON null or cannot be converted, and nested arrays and
 * objects are wrapped with the same placeholder resolver.
 */
package app.remoteconfig2;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON object read from remote config (or given as a default); missing keys give the default. */
public final class ConfigObject {
    public final JSONObject json;
    public final PlaceholderResolver placeholders;
    /** The same object and resolver under the names that some readers use. */
    public final JSONObject data;
    public final PlaceholderResolver reader;

    public ConfigObject(JSONObject json, PlaceholderResolver placeholders) {
        this.json = json;
        this.placeholders = placeholders;
        this.data = json;
        this.reader = placeholders;
    }

    public boolean has(String key) {
        // A key holding JSON null counts as missing, so every getter returns its default for it.
        return json.has(key) && !json.isNull(key);
    }

    public String getString(String key, String defaultValue) {
        if (!has(key)) {
            return defaultValue;
        }
        // Values that are not strings come back as their text, so 5 gives "5".
        return json.optString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (!has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Strings are matched trimmed and without regard to case, so " TRUE " gives true; anything
        // else, such as "1", gives the default.
        String text = String.valueOf(value).trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (!has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            // Numbers are truncated, so 2.9 gives 2; a string such as "2.9" fails the long parse
            // and gives the default.
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Same read with the arguments swapped.
     */
    public long getLong(long defaultValue, String key) {
        return getLong(key, defaultValue);
    }

    public long getLongValue(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // Narrowing keeps only the low 32 bits, so 4294967297 reads as 1.
        return (int) getLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        if (!has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public ConfigArray getArray(String key) {
        // A value that is not an array gives null, not a default; getObject below treats a value
        // that is not an object the same way.
        JSONArray array = json.optJSONArray(key);
        return array == null ? null : new ConfigArray(array, placeholders);
    }

    public ConfigObject getObject(String key) {
        JSONObject object = json.optJSONObject(key);
        return object == null ? null : new ConfigObject(object, placeholders);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
