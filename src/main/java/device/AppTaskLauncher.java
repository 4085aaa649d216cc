/*
 * Reads the internal data storage's total and available bytes through StatFs once, caches them in
 * two static fields, and serves them through many getter aliases until refreshCache clears the
 * cache or refreshState re-reads it. The used percent is derived from these cached figures. SD
 * card paths are worked out from the app's external files directories on each call, and only the
 * first card's total size is read.
 */
package device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import app.core.ThLogger;

/**
 * Storage figures of the device: the internal (data) storage's total and free bytes and used
 * percent, and the removable SD cards. The figures are read once and kept until refreshCache /
 * refreshState (the storage monitor calls them every few minutes).
 */
public final class AppTaskLauncher {
    public static final ThLogger logger = new ThLogger("AppTaskLauncher");

    /**
     * -1 in either field means not read yet; 0 means a read failed.
     */
    private static long cachedTotal = -1;
    private static long cachedFree = -1;

    private AppTaskLauncher() {
    }

    private static synchronized void ensureRead() {
        // Lazy first read: only runs while a field is still -1, so getters do not hit StatFs every
        // time.
        if (cachedTotal < 0 || cachedFree < 0) {
            refreshState();
        }
    }

    /** Reads the internal storage figures again. */
    public static synchronized void refreshState() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            cachedTotal = statFs.getTotalBytes();
            cachedFree = statFs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            logger.error(null, e);
            // Zeroes rather than -1, so ensureRead does not retry the failing read on each call
            // until refreshCache is called.
            cachedTotal = 0;
            cachedFree = 0;
        }
    }

    /** Forgets the kept figures, so the next read takes new ones. */
    public static synchronized void refreshCache() {
        cachedTotal = -1;
        cachedFree = -1;
    }

    public static synchronized long getInternalTotalSize() {
        ensureRead();
        return cachedTotal;
    }

    public static synchronized long getInternalAvailableSize() {
        ensureRead();
        return cachedFree;
    }

    public static long getTotalSpace() {
        return getInternalTotalSize();
    }

    public static long getFreeSpace() {
        return getInternalAvailableSize();
    }

    public static long getTotalStorageSize() {
        return getInternalTotalSize();
    }

    public static long getFreeStorageSize() {
        return getInternalAvailableSize();
    }

    public static long getTotalStorage() {
        return getInternalTotalSize();
    }

    public static long getFreeStorage() {
        return getInternalAvailableSize();
    }

    /** Used share of the internal storage, 0..100. */
    public static int getStorageUsagePercent() {
        long total = getInternalTotalSize();
        // Guards the division when the read failed and total is 0.
        if (total <= 0) {
            return 0;
        }
        // Multiplies by 100 before dividing to keep precision, in long to avoid overflow; e.g.
        // total 64,000,000,000 and free 16,000,000,000 give 48,000,000,000 * 100 / 64,000,000,000
        // = 75.
        return (int) ((total - getInternalAvailableSize()) * 100 / total);
    }

    public static int getUsagePercent() {
        return getStorageUsagePercent();
    }

    public static int getStorageUsedPercent() {
        return getStorageUsagePercent();
    }

    /** Root paths of the removable storages (SD cards). */
    public static String[] getSdCardPaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary shared storage, so the loop starts at 1; entries can be null when
        // a volume is unavailable.
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir == null || !Environment.isExternalStorageRemovable(dir)) {
                continue;
            }
            String path = dir.getAbsolutePath();
            // Cuts the app-specific suffix, e.g. /storage/sd/Android/data/app/files becomes
            // /storage/sd; when the marker is absent or at index 0 the whole path is kept.
            int index = path.indexOf("/Android/data/");
            paths.add(index > 0 ? path.substring(0, index) : path);
        }
        return paths.toArray(new String[0]);
    }

    public static boolean hasSdCard(Context context) {
        return getSdCardPaths(context).length > 0;
    }

    public static long getSdCardTotalSize(Context context) {
        String[] paths = getSdCardPaths(context);
        if (paths.length == 0) {
            return 0;
        }
        try {
            // Only the first removable storage found is measured.
            return new StatFs(paths[0]).getTotalBytes();
        } catch (IllegalArgumentException e) {
            logger.error(null, e);
            return 0;
        }
    }
}
