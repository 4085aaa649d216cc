/*
 * Holds the log printer's options as public fields. AdConfigBuilder carries the same fields with
 * the same defaults, and build() copies each one into a new AdConfig. AdRequestSettings reads
 * level, logTag and enabled to decide whether a line is printed.
 */
package tb;

import java.util.ArrayList;
import java.util.HashMap;

/** Configuration of the log printer: minimum level, tag and the other printer options. */
public final class AdConfig {
    /**
     * Integer.MIN_VALUE lets every priority pass the priority >= level check in
     * AdRequestSettings.isLoggable, so Log.VERBOSE (2) is printed too.
     */
    public int level = Integer.MIN_VALUE;
    public String logTag = "X-LOG";
    public String endpoint;
    public long timeoutMs;
    public int retryCount;
    public int cacheSize;
    public boolean enabled = true;
    public String userAgent;
    public String region;
    public String locale;
    public String version;
    public HashMap extras;
    public ArrayList callbacks;

    public static final class AdConfigBuilder {
        public int level = Integer.MIN_VALUE;
        public String logTag = "X-LOG";
        public String endpoint;
        public long timeoutMs;
        public int retryCount;
        public int cacheSize;
        public boolean enabled = true;
        public String userAgent;
        public String region;
        public String locale;
        public String version;
        public HashMap extras;
        public ArrayList callbacks;

        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.level = level;
            config.logTag = logTag;
            config.endpoint = endpoint;
            config.timeoutMs = timeoutMs;
            config.retryCount = retryCount;
            config.cacheSize = cacheSize;
            config.enabled = enabled;
            config.userAgent = userAgent;
            config.region = region;
            config.locale = locale;
            config.version = version;
            // extras and callbacks are passed by reference, so the built config and the builder
            // share one map and one list.
            config.extras = extras;
            config.callbacks = callbacks;
            return config;
        }
    }
}
