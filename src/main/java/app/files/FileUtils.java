package app.files;

import java.io.File;

/**
 * The file helpers of {@link fileutil.FileUtils}; here ensureDirectory is given a file and makes
 * its parent directory, so that the file can be opened at once.
 */
public final class FileUtils extends fileutil.FileUtils {
    private FileUtils() {
    }

    public static boolean ensureDirectory(File file) {
        return file != null && fileutil.FileUtils.ensureDirectory(file.getParentFile());
    }
}
