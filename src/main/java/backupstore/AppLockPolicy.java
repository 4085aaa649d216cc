package backupstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app manager keeps backed-up APK files: a folder in shared storage. */
public final class AppLockPolicy {
    /** The folder's name in shared storage. */
    public static final String BACKUP_FOLDER = "AppBackup";

    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockPolicy instance;

    public final Context context;

    private AppLockPolicy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppLockPolicy getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockPolicy.class) {
                if (instance == null) {
                    instance = new AppLockPolicy(context);
                }
            }
        }
        return instance;
    }

    /** The path of the backup folder (it may not exist yet). */
    public static String getBackupPath() {
        return new File(Environment.getExternalStorageDirectory(), BACKUP_FOLDER).getAbsolutePath();
    }

    /** Posted on the event bus when an APK from the backup folder has been installed. */
    public static final class ApkInstalledEvent {
    }
}
