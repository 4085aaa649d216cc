package junkscan;

import java.io.File;
import java.util.Locale;

import app.core.ThLogger;
import model.JunkItem;

/**
 * Finds log files (".log", ".xlog", ".trace" and crash dumps) under a folder and adds them to a
 * junk item. Stops as soon as {@link #cancelled} is set.
 */
public class JunkLogScanner {
    public static final ThLogger log = ThLogger.forClass(JunkLogScanner.class);
    private static final int MAX_DEPTH = 8;

    public volatile boolean cancelled;

    public static boolean isLogFile(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".log") || name.endsWith(".xlog") || name.endsWith(".trace")
                || name.endsWith(".dmp") || name.matches(".*\\.log\\.\\d+");
    }

    /** Adds every log file under root to item (paths and size); returns the bytes found. */
    public long scan(File root, JunkItem item) {
        return scan(root, item, 0);
    }

    private long scan(File dir, JunkItem item, int depth) {
        if (cancelled || depth > MAX_DEPTH) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        long found = 0;
        for (File file : files) {
            if (cancelled) {
                break;
            }
            if (file.isDirectory()) {
                // App data folders are handled by the cache and residual scans.
                if (depth == 0 && file.getName().equals("Android")) {
                    continue;
                }
                found += scan(file, item, depth + 1);
            } else if (isLogFile(file)) {
                long length = file.length();
                item.paths.add(file.getAbsolutePath());
                item.size.addAndGet(length);
                found += length;
            }
        }
        return found;
    }
}
