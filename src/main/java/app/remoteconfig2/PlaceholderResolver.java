package app.remoteconfig2;

import org.json.JSONObject;

/**
 * Reads values out of remote-config JSON objects, with string placeholders replaced by the
 * value parser.
 */
public final class PlaceholderResolver {
    /** Holds the condition placeholders (com_ConditionPlaceholders). */
    public final ConfigSource conditionSource;
    public final PresenterQueue valueParser;

    public PlaceholderResolver() {
        this(new ConfigSource(null), new PresenterQueue());
    }

    public PlaceholderResolver(ConfigSource conditionSource, PresenterQueue valueParser) {
        this.conditionSource = conditionSource;
        this.valueParser = valueParser;
    }

    /** The value under key, strings with placeholders replaced; null when absent. */
    public Object get(String key, JSONObject json) {
        if (json == null || key == null || json.isNull(key)) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof String) {
            return valueParser.replacePlaceholders((String) value);
        }
        return value;
    }

    /** Follows the path through nested objects and returns the value at its end, or null. */
    public Object lookup(JSONObject json, String[] path) {
        JSONObject current = json;
        for (int i = 0; i < path.length; i++) {
            Object value = get(path[i], current);
            if (i == path.length - 1) {
                return value;
            }
            if (!(value instanceof JSONObject)) {
                return null;
            }
            current = (JSONObject) value;
        }
        return null;
    }
}
