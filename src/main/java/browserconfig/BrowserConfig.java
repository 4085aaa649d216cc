package browserconfig;

import app.config.ConfigHost;

/** The secure browser's developer settings, kept in the same preferences as {@link ConfigHost}. */
public final class BrowserConfig {
    private BrowserConfig() {
    }

    public static void ensureInitialized() {
        ConfigHost.ensureInit();
    }
}
