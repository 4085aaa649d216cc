package app.perf.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The names of the performance log sources by their remote config number, and the stored one's key. */
public final class LogSourceHolder {
    public static LogSourceHolder instance;
    public static final Map<Long, String> logSourceNames;

    static {
        // No log source number is configured in this build, so the remote value never matches and
        // the stored (or default) name is used.
        logSourceNames = Collections.unmodifiableMap(new HashMap<Long, String>());
    }

    /** The key under which the chosen log source name is stored. */
    public String getDeviceCacheKey() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
