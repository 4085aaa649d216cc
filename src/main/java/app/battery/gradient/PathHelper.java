package app.battery.gradient;

import java.io.File;

/** Folder paths as the app joins them: the path as given, without a trailing separator. */
public final class PathHelper {
    private PathHelper() {
    }

    public static String resolve(String path) {
        if (path == null) {
            return null;
        }
        String result = path;
        while (result.length() > 1 && result.endsWith(File.separator)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
