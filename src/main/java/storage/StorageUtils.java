/*
 * Lists the mounted storage volumes as StorageVolumeInfo entries: the primary external storage
 * directory first, flagged true, then each other mounted volume found through the app context's
 * external files folders, flagged false.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.core.AppConfig;
import volume.StorageVolumeInfo;

/** The mounted storage volumes: the primary storage first, then secondary ones such as an SD card. */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static ArrayList<StorageVolumeInfo> getStorageVolumes() {
        ArrayList<StorageVolumeInfo> volumes = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            volumes.add(new StorageVolumeInfo(primary.getAbsolutePath(), true));
        }
        Context context = AppConfig.appContext;
        // Without an app context only the primary volume can be returned.
        if (context == null) {
            return volumes;
        }
        // Each volume's app-specific folder is <volume root>/Android/data/<package>/files.
        File[] appDirs = context.getExternalFilesDirs(null);
        if (appDirs == null) {
            return volumes;
        }
        // Entry 0 of getExternalFilesDirs is the primary volume's folder, already added above, so
        // the loop starts at 1.
        for (int i = 1; i < appDirs.length; i++) {
            File dir = appDirs[i];
            // An entry is null when its volume is not available.
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            // index > 0 requires a non-empty root before "/Android/data/", and only volumes in the
            // mounted state are added.
            if (index > 0 && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                volumes.add(new StorageVolumeInfo(path.substring(0, index), false));
            }
        }
        return volumes;
    }
}
