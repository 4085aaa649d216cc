package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.core.BackgroundExecutor;

/** The device's shared storage, as the features find it. */
public final class Storage {
    private Storage() {
    }

    /**
     * Waits (bounded) until the app's start-up work on BackgroundExecutor has ended. That work
     * clears the app's cache folder in shared storage (Context.getExternalCacheDir), and the first
     * such call stores Robolectric's default storage folder, which could replace the folder a test
     * sets with ShadowEnvironment.setExternalStorageDirectory at the same time.
     */
    public static void awaitStartupWork() {
        for (int i = 0; i < 100 && (BackgroundExecutor.executor.getActiveCount() > 0
                || !BackgroundExecutor.executor.getQueue().isEmpty()); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The shared storage of the device (Environment.getExternalStorageDirectory), a folder of the
     * test's own files.
     */
    public static File sharedStorage(Context context) {
        awaitStartupWork();
        File sdcard = new File(context.getFilesDir(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.addExternalDir(sdcard.getAbsolutePath());
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        return sdcard;
    }

    /** The user grants "All files access" in the system settings. */
    public static void grantAllFilesAccess(Context context) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid,
                context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
