package app.remoteconfig2;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Local overrides of remote-config values, looked up before the remote values. A key has an
 * override when the provider holds it; with no provider there are none.
 */
public class ConfigSource {
    public volatile HashMap conditionPlaceholders = new HashMap();
    public final ValueProvider provider;
    public final HashMap<String, String> values = new HashMap<>();

    public ConfigSource(ValueProvider provider) {
        this.provider = provider;
    }

    /** Returns the full name of the key when a value is held for it, else null. */
    public String findSourceKey(ConfigKey key) {
        if (key == null) {
            return null;
        }
        String name = key.getFullName();
        synchronized (values) {
            if (values.containsKey(name)) {
                return name;
            }
        }
        return null;
    }

    public Object getValue(String name, Object mapper) {
        String value;
        synchronized (values) {
            value = values.get(name);
        }
        return TextUtils.isEmpty(value) ? null : value;
    }

    public void putValue(String name, String value) {
        synchronized (values) {
            values.put(name, value);
        }
    }

    /** Supplies JSON arrays of values by key. */
    public interface ValueProvider {
        JSONArray getJsonArray(String key);

        boolean hasKey(String key);
    }
}
