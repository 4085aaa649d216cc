package app.facebook.tracking;

import android.os.Bundle;

import java.util.function.BiConsumer;

/**
 * Copies one event parameter into a Bundle under its key, keeping numbers and booleans typed;
 * other values go in as their text and null values are skipped.
 */
public final class BundleEntryConsumer implements BiConsumer<String, Object> {
    public final Bundle bundle;

    public BundleEntryConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void accept(String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putString(key, String.valueOf(value));
        }
    }
}
