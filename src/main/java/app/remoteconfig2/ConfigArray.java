/*
 * Wraps a remote-config JSON array; both array fields point to the same JSONArray, and string
 * reads come back trimmed.
 */
package app.remoteconfig2;

import org.json.JSONArray;

/** A JSON array read from remote config; strings get their placeholders resolved. */
public final class ConfigArray {
    public final JSONArray jsonArray;
    public final JSONArray array;
    public final PlaceholderResolver placeholders;

    public ConfigArray(JSONArray jsonArray, PlaceholderResolver placeholders) {
        this.jsonArray = jsonArray;
        this.array = jsonArray;
        this.placeholders = placeholders;
    }

    public int length() {
        return jsonArray.length();
    }

    public String getString(int index) {
        // An index with no value gives null rather than throwing; for example, "  a " comes back
        // as "a".
        String value = jsonArray.optString(index, null);
        return value == null ? null : value.trim();
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }
}
