package app.util2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads values out of the mediation adapters' JSON data. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The string value stored under key, or the key itself when the data has no such value. */
    public static String resolve(JsonObject data, String key) {
        if (data == null || key == null) {
            return key;
        }
        JsonElement value = data.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return key;
        }
        return value.getAsString();
    }
}
