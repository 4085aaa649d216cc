/*
 * Recursively searches a folder tree on the calling thread for folders that contain no files,
 * recording each one and publishing the running count to the scan listener. A preference decides
 * whether the top-level android folder on external storage is searched. Inside that folder, obb
 * and data are skipped on Android 11 and later. The cancel flag is checked before each entry.
 */
package app.filescan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import app.core.ThLogger;
import emptyfoldermodel.FileEntry;
import app.filescan.task.ScanProgressListener;
import app.filescan.task.ScanProgressListener.ScanTaskRef;
import app.util2.StringConcat;

import java.io.File;
import java.util.ArrayList;

public final class FileScanner {
    public static final ThLogger logger = ThLogger.forClass(FileScanner.class);
    public static final String androidFolderPath;

    static {
        // Compared case-insensitively against absolute paths, so "Android" also matches.
        androidFolderPath = StringConcat.concat(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, "android");
    }

    public final Context context;
    public final boolean needScanAndroidFolder;

    public FileScanner(Context context) {
        SharedPreferences sp;
        this.context = context;
        boolean needScan = false;
        sp = context.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        if (sp != null) {
            // Defaults to false, so the android folder is skipped unless this flag was stored as
            // true.
            needScan = sp.getBoolean("need_to_scan_android_folder_v2", false);
        }
        this.needScanAndroidFolder = needScan;
    }

    /**
     * Returns true when the folder holds no files and every subfolder is itself empty. For
     * example, a folder A holding an empty folder B and one file adds B to the results but not A.
     * A null listing is treated as empty.
     */
    public final boolean scanDirectory(File folder, ArrayList results, ScanListener cancelCheck) {
        boolean isAndroidFolder = folder.getAbsolutePath().equalsIgnoreCase(androidFolderPath);
        File[] listFiles = folder.listFiles();
        boolean isEmptyFolder = true;
        if (listFiles != null) {
            for (File sub : listFiles) {
                if (((ScanTaskRef) cancelCheck).listener.isCancelled()) {
                    break;
                }
                // Skipped folders (android folder, and obb/data inside it on Android 11+) count as non-empty
                if ((!this.needScanAndroidFolder && sub.getAbsolutePath().equalsIgnoreCase(androidFolderPath))
                        || (isAndroidFolder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && ("obb".equalsIgnoreCase(sub.getName()) || "data".equalsIgnoreCase(sub.getName())))
                        || sub.isFile() || !scanDirectory(sub, results, cancelCheck)) {
                    isEmptyFolder = false;
                }
            }
        }
        if (isEmptyFolder) {
            FileEntry entry = new FileEntry();
            entry.path = folder.getAbsolutePath();
            entry.selected = false;
            results.add(entry);
            ScanProgressListener.publishProgress(((ScanTaskRef) cancelCheck).listener, new Integer[]{results.size()});
            logger.d("Find file, " + folder.getAbsolutePath());
        }
        return isEmptyFolder;
    }
}
