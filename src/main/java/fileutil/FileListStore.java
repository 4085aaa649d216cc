package fileutil;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Collections;
import java.util.List;

/**
 * Tells the system media store about files that were moved, restored, deleted or written, so the
 * gallery and other apps see the change: the paths are handed to the media scanner.
 */
public final class FileListStore {
    private FileListStore() {
    }

    public static void store(Context context, List<String> paths) {
        scan(context, paths);
    }

    public static void syncPaths(Context context, List<String> paths) {
        scan(context, paths);
    }

    public static void addPaths(Context context, List<String> paths) {
        scan(context, paths);
    }

    public static void save(Context context, List<String> paths) {
        scan(context, paths);
    }

    public static void scanFiles(Context context, List<String> paths) {
        scan(context, paths);
    }

    public static void scanMedia(Context context, String path) {
        scan(context, Collections.singletonList(path));
    }

    public static void addFile(Context context, String path) {
        scan(context, Collections.singletonList(path));
    }

    private static void scan(Context context, List<String> paths) {
        if (context == null || paths == null || paths.isEmpty()) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[0]), null, null);
    }
}
