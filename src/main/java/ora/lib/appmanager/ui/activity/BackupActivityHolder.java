/*
 * Keeps one AppBackupManagerActivity reference, fixed at construction.
 */
package ora.lib.appmanager.ui.activity;

public final class BackupActivityHolder {

    public final AppBackupManagerActivity activity;

    public BackupActivityHolder(AppBackupManagerActivity activity) {
        this.activity = activity;
    }
}
