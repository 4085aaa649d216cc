package fileutil;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

import app.core.ThLogger;

/** File helpers: sizes, deleting, directories, names and the free/total space of a volume. */
public class FileUtils {
    public static final ThLogger logger = new ThLogger("FileUtils");

    protected FileUtils() {
    }

    /** Total and free bytes of a volume. */
    public static final class StorageInfo {
        public long totalSize;
        public long freeSize;
    }

    public static StorageInfo getStorageInfo(String path) {
        StorageInfo info = new StorageInfo();
        try {
            StatFs statFs = new StatFs(path);
            info.totalSize = statFs.getTotalBytes();
            info.freeSize = statFs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            logger.error(null, e);
        }
        return info;
    }

    /** Deletes a file or a whole directory tree; true when nothing is left at the path. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            return deleteRecursively(file);
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static void clearDirectory(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    /** Makes the directory (and its parents) when missing. */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean ensureParentDir(File file) {
        return file != null && ensureDirectory(file.getParentFile());
    }

    /** Size of a file, or of everything inside a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static long getFileSize(File file) {
        return getSize(file);
    }

    public static boolean isReadable(File file) {
        return file != null && file.isFile() && file.canRead();
    }

    public static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0L;
    }

    /** The last path segment: "/a/b/c.jpg" gives "c.jpg". */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? path : path.substring(index + 1);
    }

    /** The extension without the dot, lower case: "a.JPG" gives "jpg"; "" when none. */
    public static String getFileExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1 || name.indexOf(File.separatorChar, dot) >= 0) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(java.util.Locale.ENGLISH);
    }
}
