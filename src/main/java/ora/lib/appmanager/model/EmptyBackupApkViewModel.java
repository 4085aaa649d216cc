package ora.lib.appmanager.model;

/**
 * A placeholder row in a group of backed-up APKs that has none: it names no file and shows only a
 * message ("No backups yet").
 */
public class EmptyBackupApkViewModel extends BackupApk {

    public final String message;

    public EmptyBackupApkViewModel(String message) {
        super("", null);
        this.message = message;
    }
}
