// Stand-in for the Firebase data transport (CCT backend) internals: the app sends no telemetry; only what the merged callers name.
package jsonencoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import encoding.EncodingException;

/**
 * Writes a payload as JSON: maps, iterables, strings, numbers and booleans as such; any other
 * object as its string form.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                              Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }


    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && ignoreNullValues) {
                    continue;
                }
                jsonWriter.name(String.valueOf(e.getKey()));
                add(e.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object o : (Iterable<?>) value) {
                add(o);
            }
            jsonWriter.endArray();
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (fallbackEncoder == null && !objectEncoders.containsKey(value.getClass())) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        } else {
            // In this stub, any other object that has a registered object encoder, or that meets a
            // fallback encoder, is written as its toString text. The Firebase JSON encoder context
            // would instead run that encoder, which can write a nested object.
            jsonWriter.value(value.toString());
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
