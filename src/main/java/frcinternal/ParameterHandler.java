/*
 * Resolves a parameter by looking in the active cache first, then in the defaults cache, and tags
 * the result with the source it came from. A key found in neither yields an empty string with
 * SOURCE_STATIC and a logged warning.
 */
package frcinternal;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

/** Reads parameters from the active values first, then from the defaults. */
public final class ParameterHandler {
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public ParameterHandler(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    /** Called when an active value was read; the app registers no listeners for such reads. */
    public void notifyListeners(String key, b_2 container) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public Value getValue(String key) {
        String active = activeCache.get(key);
        // A null from the cache means absent, so a key mapped to null falls through to the
        // defaults.
        if (active != null) {
            return new Value(active, SOURCE_REMOTE);
        }
        String fallback = defaultsCache.get(key);
        // Example: with only the default "timeout"="30" set, the result is Value("30",
        // SOURCE_DEFAULT).
        if (fallback != null) {
            return new Value(fallback, SOURCE_DEFAULT);
        }
        logMissingValue(key, "FirebaseRemoteConfigValue");
        // Example: a key in neither cache gives Value("", 0) after a warning that names the key.
        return new Value("", SOURCE_STATIC);
    }

    public static final class Value {
        public final String value;
        /** SOURCE_STATIC, SOURCE_DEFAULT or SOURCE_REMOTE. */
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }
}
