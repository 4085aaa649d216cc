/*
 * Holds the preferences store for config data and the fetch interval constant.
 */
package app.remoteconfig2;

import java.util.concurrent.TimeUnit;

import prefs.PrefsStore;

public final class RemoteConfigCache {
    public static final StorageConfig storage = new StorageConfig(new PrefsStore("frc_config"));
    /**
     * Twelve hours, which is 43,200,000 milliseconds.
     */
    public static final long fetchInterval = TimeUnit.HOURS.toMillis(12L);

    public static final class StorageConfig {
        public final PrefsStore store;

        public StorageConfig(PrefsStore prefs) {
            this.store = prefs;
        }
    }
}
