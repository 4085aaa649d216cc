package app.config;

/**
 * The secure browser's settings live in the "secure_browser" preferences; callers make sure this
 * holder is set up before they read them. Loading the class is all the setting up there is.
 */
public final class ConfigHost {
    public static final String PREFS_NAME = "secure_browser";

    private ConfigHost() {
    }

    public static void ensureInit() {
    }
}
