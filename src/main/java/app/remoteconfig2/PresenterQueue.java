package app.remoteconfig2;

import android.text.TextUtils;

import app.core.ThLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Parses remote-config values: strings get their placeholders ("${name}", from the
 * com_Placeholders config) replaced, booleans read "true"/"false" (any case) or "1"/"0".
 */
public final class PresenterQueue {
    public static final ThLogger LOG = new ThLogger("ConfigValueParser");

    /** Placeholder name to value; null while none are known. */
    public volatile HashMap placeholders;

    /** A value that holds no text gives no typed value. */
    public boolean isUnparsable(String value) {
        return value == null || TextUtils.isEmpty(value.trim());
    }

    public String replacePlaceholders(String value) {
        HashMap map = placeholders;
        if (value == null || map == null || map.isEmpty() || !value.contains("${")) {
            return value;
        }
        String result = value;
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object replacement = entry.getValue();
            result = result.replace("${" + entry.getKey() + "}", replacement == null ? "" : String.valueOf(replacement));
        }
        return result;
    }

    public String getString(String value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return replacePlaceholders(value.trim());
    }

    public boolean getBoolean(String value, boolean defaultValue) {
        return parseBoolean(value, defaultValue);
    }

    public boolean parseBoolean(String value, boolean defaultValue) {
        if (isUnparsable(value)) {
            return defaultValue;
        }
        String text = replacePlaceholders(value.trim());
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return defaultValue;
    }

    /** The array's entries as strings with placeholders replaced; an empty array gives the default. */
    public String[] getStringArray(JSONArray array, String[] defaultValue) {
        if (array == null || array.length() == 0) {
            return defaultValue;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i, null);
            if (item != null) {
                list.add(replacePlaceholders(item.trim()));
            }
        }
        return list.toArray(new String[0]);
    }
}
