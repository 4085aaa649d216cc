package app.usage.manager;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sizes of the installed apps (code + data, the data including the cache, from
 * StorageStatsManager). getAppSize gives -2 while a size is not known (not loaded yet, or usage
 * access is missing). loadSizes posts a {@link StorageEvent} when it is done, so the app lists
 * redraw.
 */
public final class AppStorageManager {
    private static volatile AppStorageManager instance;

    public final ConcurrentHashMap<String, Long> sizes = new ConcurrentHashMap<>();

    public static AppStorageManager getInstance() {
        if (instance == null) {
            synchronized (AppStorageManager.class) {
                if (instance == null) {
                    instance = new AppStorageManager();
                }
            }
        }
        return instance;
    }

    public long getAppSize(String packageName) {
        Long size = packageName == null ? null : sizes.get(packageName);
        return size == null ? -2L : size;
    }

    /** Reads the size of each package; runs on the caller's thread (a background one). */
    public void loadSizes(Context context, Collection<String> packageNames) {
        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        if (statsManager != null) {
            for (String packageName : packageNames) {
                try {
                    StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
                    sizes.put(packageName, stats.getAppBytes() + stats.getDataBytes());
                } catch (Exception e) {
                    // No usage access or package gone: the size stays unknown (-2).
                }
            }
        }
        EventBus.getDefault().post(new StorageEvent());
    }

    /** Posted when the app sizes have been loaded. */
    public static final class StorageEvent {
    }
}
