package app.remoteconfig;

import io.bidmachine.Function;

/**
 * A read-only view over a map of remote-config values keyed by
 * strings. All reads go through this interface.
 */
public interface RemoteValueSource<K> {

    /**
     * Returns the rating as a float, or {@code null} if none is set.
     */
    Float getRating();

    /**
     * Alias of getRating that adds no conversion.
     */
    default Float readRating() {
        return getRating();
    }

    /**
     * A missing or unparsable key reads as false.
     */
    default boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    /**
     * Returns the string value for the given key, or {@code null} if
     * absent or not convertible to a string.
     */
    String getString(String rawValue);

    /**
     * Alias that delegates straight to getString.
     */
    default String readString(String key) {
        return getString(key);
    }

    /**
     * Returns the placeholder timeout in seconds.
     * Zero when not configured.
     */
    float getPlaceholderTimeout();

    default float readPlaceholderTimeout() {
        return getPlaceholderTimeout();
    }

    /**
     * Returns the integer value for the given key, or {@code 0} if
     * absent or not convertible to an integer.
     */
    int getInt(String key);

    default int readInt(String key) {
        return getInt(key);
    }

    /**
     * Returns the boolean value for the given key. If the value is
     * absent or not convertible this method returns the provided default.
     * Non-boolean values are parsed from their string representation.
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Returns the raw value for the given key, or {@code fallback}
     * if the key is absent.
     */
    Object lookup(Object fallback, String key);

    /**
     * Returns the raw value for the given key, or {@code null} if
     * absent.
     */
    default Object getValue(String key) {
        // An absent key and a null value both yield null here.
        return lookup(null, key);
    }

    /**
     * Alias of getAsMapped.
     */
    default Object getAs(String key, Function mapper) {
        return getAsMapped(key, mapper);
    }

    /**
     * Any exception from lookup or from the mapper becomes null. The mapper is never called with
     * null.
     */
    default Object getAsMapped(String key, Function mapper) {
        try {
            Object value = lookup(null, key);
            return value == null ? null : mapper.apply(value);
        } catch (Exception e) {
            return null;
        }
    }
}
