package app.usage.manager;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each app was last used (UsageStatsManager, last 30 days). getLastUsedTime gives -2 while
 * unknown (not loaded or no usage access), -1 for an app not used in the last 30 days, else the
 * time in ms. loadLastUsed posts a {@link LastUsedEvent} when done.
 */
public final class AppLastUsedManager {
    public static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;
    private static volatile AppLastUsedManager instance;

    public final ConcurrentHashMap<String, Long> lastUsedTimes = new ConcurrentHashMap<>();

    public static AppLastUsedManager getInstance() {
        if (instance == null) {
            synchronized (AppLastUsedManager.class) {
                if (instance == null) {
                    instance = new AppLastUsedManager();
                }
            }
        }
        return instance;
    }

    public long getLastUsedTime(String packageName) {
        Long time = packageName == null ? null : lastUsedTimes.get(packageName);
        return time == null ? -2L : time;
    }

    /** Reads the last-used times; runs on the caller's thread (a background one). */
    public void loadLastUsed(Context context, Collection<String> packageNames) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            long now = System.currentTimeMillis();
            Map<String, UsageStats> stats = null;
            try {
                stats = usageStatsManager.queryAndAggregateUsageStats(now - THIRTY_DAYS, now);
            } catch (Exception e) {
                // No usage access: the times stay unknown (-2).
            }
            if (stats != null && !stats.isEmpty()) {
                for (String packageName : packageNames) {
                    UsageStats usage = stats.get(packageName);
                    long last = usage == null ? 0L : usage.getLastTimeUsed();
                    lastUsedTimes.put(packageName, last > now - THIRTY_DAYS ? last : -1L);
                }
            }
        }
        EventBus.getDefault().post(new LastUsedEvent());
    }

    /** Posted when the last-used times have been loaded. */
    public static final class LastUsedEvent {
    }
}
