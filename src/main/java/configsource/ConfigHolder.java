package configsource;

import app.remoteconfig2.ConfigObject;

/**
 * The settings object of the main screen's periodic recovery check. None is delivered to this
 * build, so callers use their defaults.
 */
public final class ConfigHolder {
    public static volatile ConfigObject config;

    private ConfigHolder() {
    }

    public static ConfigObject getConfig() {
        return config;
    }
}
