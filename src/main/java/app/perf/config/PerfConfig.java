package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.perf.util.OptionalValue;

/**
 * Performance monitoring settings (Firebase Performance stand-in): values from remote config (none
 * are fetched here, so every lookup gives its default) and a small on-device cache.
 */
public final class PerfConfig {
    private static volatile PerfConfig instance;

    public final RemoteValues remoteConfig = new RemoteValues();
    public final DeviceCache deviceCache = new DeviceCache();

    public static PerfConfig getInstance() {
        if (instance == null) {
            synchronized (PerfConfig.class) {
                if (instance == null) {
                    instance = new PerfConfig();
                }
            }
        }
        return instance;
    }

    /** The stored log source name, if one was stored. */
    public OptionalValue<String> getLogSource(LogSourceHolder holder) {
        return deviceCache.getString(holder.getDeviceCacheKey());
    }

    /** Remote config values of performance monitoring. */
    public static final class RemoteValues {
        public Long getRemoteConfigValueOrDefault(String key, Long defaultValue) {
            return defaultValue;
        }
    }

    /** Values kept on the device; in memory until {@link #setContext(Context)} gives preferences. */
    public static final class DeviceCache {
        private final java.util.Map<String, String> memory = new java.util.concurrent.ConcurrentHashMap<>();
        private SharedPreferences preferences;

        public void setContext(Context context) {
            preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }

        public boolean setValue(String key, String value) {
            if (key == null || value == null) {
                return false;
            }
            memory.put(key, value);
            if (preferences != null) {
                preferences.edit().putString(key, value).apply();
            }
            return true;
        }

        public OptionalValue<String> getString(String key) {
            String value = memory.get(key);
            if (value == null && preferences != null) {
                value = preferences.getString(key, null);
            }
            return value != null ? OptionalValue.of(value) : OptionalValue.absent();
        }
    }
}
