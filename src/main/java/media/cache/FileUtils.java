package media.cache;

import java.io.File;

/** The media cache's file checks, from {@link fileutil.FileUtils}. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(File file) {
        return fileutil.FileUtils.delete(file);
    }

    /** A cached file counts while it exists and is not empty. */
    public static boolean isValidFile(File file) {
        return fileutil.FileUtils.isValidFile(file);
    }
}
