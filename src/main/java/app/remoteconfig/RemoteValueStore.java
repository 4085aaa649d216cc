/*
 * Keeps raw config values in a concurrent map and converts them on read. Every typed getter goes
 * through lookup, which returns the caller's fallback only when the key is absent. The getters
 * then try conversions through ExceptionFormatter or ValueConverter, and substitute a default when
 * all of them fail.
 */
package app.remoteconfig;

import app.logging.Logger;
import app.util2.ExceptionFormatter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link RemoteValueSource} backed by a mutable
 * {@link ConcurrentHashMap}.
 */
public class RemoteValueStore<K> implements RemoteValueSource<K> {

    /**
     * Raw values keyed by string. ConcurrentHashMap rejects null keys and values, so lookup needs
     * a non-null key.
     */
    public final ConcurrentHashMap values;
    public final ValueConverter converter;

    public RemoteValueStore() {
        this.values = new ConcurrentHashMap();
        this.converter = new ValueConverter();
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        Object raw = this.lookup(defaultValue, key);
        ExceptionFormatter parser = converter.parser;
        Boolean parsed = null;
        if (raw != null) {
            Boolean boolVal = raw instanceof Boolean ? (Boolean) raw : null;
            if (boolVal != null) {
                parsed = boolVal;
            } else {
                String stringified = parser.asString(raw);
                if (stringified != null) {
                    try {
                        // Boolean.valueOf never throws and returns true only for "true" in any
                        // letter case, so a stored "yes" yields false rather than the default.
                        parsed = Boolean.valueOf(stringified);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        }
        return parsed != null ? parsed : defaultValue;
    }

    @Override
    public final int getInt(String key) {
        Object raw = this.lookup(0, key);
        ExceptionFormatter parser = converter.parser;
        Integer parsed = null;
        if (raw != null) {
            Integer intVal = parser.asInteger(raw);
            if (intVal != null) {
                parsed = intVal;
            } else {
                Double doubleVal = raw instanceof Double ? (Double) raw : null;
                if (doubleVal != null) {
                    // Fractions are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                    parsed = doubleVal.intValue();
                } else {
                    Float floatVal = parser.asFloat(raw);
                    if (floatVal != null) {
                        parsed = floatVal.intValue();
                    } else {
                        String stringified = parser.asString(raw);
                        if (stringified != null) {
                            try {
                                // As a last resort the string form is parsed: "12" gives 12, while
                                // "1.5" throws, is logged, and the result falls back to 0.
                                parsed = Integer.valueOf(stringified);
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        }
                    }
                }
            }
        }
        return parsed != null ? parsed : 0;
    }

    @Override
    public final float getPlaceholderTimeout() {
        // Reads placeholderTimeoutSec, giving 0 when the key is absent or its value cannot be
        // converted.
        Object raw = this.lookup(Float.valueOf(0.0f), "placeholderTimeoutSec");
        Float timeout = converter.toFloat(raw);
        return timeout != null ? timeout : 0.0f;
    }

    @Override
    public final Float getRating() {
        return converter.toFloat(this.lookup(null, "rating"));
    }

    /**
     * The parameter is the lookup key, and an absent key yields null.
     */
    @Override
    public final String getString(String rawValue) {
        return converter.toStringValue(this.lookup(null, rawValue));
    }

    @Override
    public final Object lookup(Object fallback, String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return fallback;
    }
}
