/*
 * Base of the remote-config readers: subclasses supply the raw typed reads by ConfigKey, and this
 * class turns section and name pairs or bare names into keys and routes every overload to those
 * reads. Long values are derived from the string read, and getValue reads a parameter's raw string
 * straight from FrcManager.
 */
package app.remoteconfig2;

import android.text.TextUtils;

import app.core.ThLogger;

/**
 * Typed reads of remote config. Each read takes the caller's default, which is what is returned
 * while no remote value is known (no config server is reached, so the app runs on these
 * defaults). The key forms (section, name) and (full name) build a {@link ConfigKey}.
 */
public abstract class ConfigReaderBase {
    public static final ThLogger logger = new ThLogger("RemoteConfigController");

    public PlaceholderResolver placeholderResolver;

    public abstract boolean getBoolean(ConfigKey key, boolean defaultValue);

    public abstract double getDouble(ConfigKey key, double defaultValue);

    public abstract ConfigObject getJsonObject(ConfigKey key, ConfigObject defaultValue);

    public abstract boolean getPrimitiveBoolean(String name);

    public abstract String getString(ConfigKey key, String defaultValue);

    public abstract String[] getStringArray(ConfigKey key, String[] defaultValue);

    /** The raw remote value of a parameter (its string), or null while remote config is not ready. */
    public static Object getValue(String name) {
        // Both checks must pass; before FrcManager is ready, or for a parameter it does not know,
        // the caller gets null instead of a value.
        if (!FrcManager.isReady() || !FrcManager.hasKey(name)) {
            return null;
        }
        return FrcManager.remoteConfig.getString(name);
    }

    public static ConfigReaderBase getConfigReader() {
        // The controller singleton is the reader that every static caller shares.
        return RemoteConfigController.getInstance();
    }

    // Keys

    public ConfigKey createKey(String name) {
        return new ConfigKey(name);
    }

    public ConfigKey buildKey(String name) {
        return createKey(name);
    }

    public ConfigKey resolveKey(String name) {
        return createKey(name);
    }

    /** The full parameter name of a key (see {@link ConfigKey#getFullName()}). */
    public String getKey(String section, String name) {
        // For example, ("ads", "x") gives "ads_x", and an empty or null section gives "x".
        return new ConfigKey(section, name).getFullName();
    }

    public ConfigKey getConfigKey(String section, String name) {
        return new ConfigKey(section, name);
    }

    public boolean isReady() {
        // Only a RemoteConfigReader with its ready flag set counts as ready; any other subclass is
        // never ready.
        return this instanceof RemoteConfigReader && ((RemoteConfigReader) this).ready;
    }

    // Typed reads

    public long getLong(ConfigKey key, long defaultValue) {
        // The string is read with a null default, so a missing parameter and an empty value both
        // end in the caller's default.
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                // Decimal text falls back to a double parse and is truncated toward zero, so
                // "42.9" gives 42 and "-1.5" gives -1; text that is not a number, such as "abc",
                // gives the default.
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public boolean getBooleanValue(ConfigKey key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String[] getStringArray(String name, String[] defaultValue) {
        return getStringArray(createKey(name), defaultValue);
    }

    public boolean getBoolean(String section, String name, boolean defaultValue) {
        return getBoolean(getConfigKey(section, name), defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return getBoolean(createKey(name), defaultValue);
    }

    /**
     * Overloads that take a section and name put the default first, unlike the name-only forms,
     * which take the default last.
     */
    public long getLong(long defaultValue, String section, String name) {
        return getLong(getConfigKey(section, name), defaultValue);
    }

    public long getLongValue(long defaultValue, String section, String name) {
        return getLong(defaultValue, section, name);
    }

    public long getLong(String name, long defaultValue) {
        return getLong(createKey(name), defaultValue);
    }

    public double getDouble(String name, double defaultValue) {
        return getDouble(createKey(name), defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return getString(createKey(name), defaultValue);
    }

    public String getString(String section, String name, String defaultValue) {
        return getString(getConfigKey(section, name), defaultValue);
    }

    /**
     * Both object reads build a section key and route to the subclass's getJsonObject, which
     * decides when the default is returned.
     */
    public ConfigObject getConfigObject(String section, String name, ConfigObject defaultValue) {
        return getJsonObject(getConfigKey(section, name), defaultValue);
    }

    public ConfigObject getObject(String section, String name, ConfigObject defaultValue) {
        return getConfigObject(section, name, defaultValue);
    }
}
