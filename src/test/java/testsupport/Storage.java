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
     * The shared storage of the device (Environment.getExternalStorageDirectory), a folder of the
     * test's own files.
     */
    public static File sharedStorage(Context context) {
        // The app's start-up work (it clears its own cache folder in shared storage) ends before the storage appears.
        for (int i = 0; i < 100 && (BackgroundExecutor.executor.getActiveCount() > 0
                || !BackgroundExecutor.executor.getQueue().isEmpty()); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
