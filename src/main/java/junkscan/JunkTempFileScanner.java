package junkscan;

import java.io.File;
import java.util.Locale;

import app.core.ThLogger;
import model.JunkItem;

/**
 * Finds temporary files (".tmp", ".temp", "~" backups, ".partial" downloads) and the contents of
 * thumbnail caches (".thumbnails") under a folder and adds them to a junk item. Stops as soon as
 * {@link #cancelled} is set.
 */
public class JunkTempFileScanner {
    public static final ThLogger log = ThLogger.forClass(JunkTempFileScanner.class);
    private static final int MAX_DEPTH = 8;

    public volatile boolean cancelled;

    public static boolean isTempFile(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith("~")
                || name.endsWith(".partial") || name.endsWith(".crdownload") || name.equals("thumbs.db")
                || name.equals(".ds_store");
    }

    /** Adds every temporary file under root to item (paths and size); returns the bytes found. */
    public long scan(File root, JunkItem item) {
        return scan(root, item, 0, false);
    }

    private long scan(File dir, JunkItem item, int depth, boolean inThumbnails) {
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
                if (depth == 0 && file.getName().equals("Android")) {
                    continue;
                }
                found += scan(file, item, depth + 1, inThumbnails || file.getName().equalsIgnoreCase(".thumbnails"));
            } else if (inThumbnails || isTempFile(file)) {
                long length = file.length();
                item.paths.add(file.getAbsolutePath());
                item.size.addAndGet(length);
                found += length;
            }
        }
        return found;
    }
}
