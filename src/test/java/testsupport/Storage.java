package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The device's shared storage, as the features find it. */
public final class Storage {
    private Storage() {
    }

    /**
     * The shared storage of the device (Environment.getExternalStorageDirectory), a folder of the
     * test's own files.
     */
    public static File sharedStorage(Context context) {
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
