package dexloader;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;

/**
 * Secondary dex loading for VMs without native multidex (Dalvik before 2.1). The app is one
 * dex file here and every VM it runs on loads multidex itself, so install only records the APK.
 */
public final class DexInstaller {
    private static final String TAG = "DexInstaller";
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmSupportsMultidex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        String[] parts = versionString.split("[^0-9]+");
        int start = parts.length > 0 && parts[0].isEmpty() ? 1 : 0;
        try {
            int major = Integer.parseInt(parts[start]);
            int minor = parts.length > start + 1 ? Integer.parseInt(parts[start + 1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            if (installedApks.add(sourceApk)) {
                Log.i(TAG, "install: " + sourceApk + ", data dir: " + dataDir);
            }
        }
    }
}
