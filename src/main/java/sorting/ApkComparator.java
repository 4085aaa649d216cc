package sorting;

import java.util.Comparator;

import ora.lib.appmanager.model.BackupApk;

/**
 * Orders backed-up APKs: kind 2 by the name's sort key, then by app name; any other kind by backup
 * time, newest first.
 */
public final class ApkComparator implements Comparator<Object> {
    public final int kind;

    public ApkComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        BackupApk a = (BackupApk) o1;
        BackupApk b = (BackupApk) o2;
        if (kind == 2) {
            int byKey = a.sortKey.compareTo(b.sortKey);
            return byKey != 0 ? byKey : a.appName.compareTo(b.appName);
        }
        return Long.compare(b.backupTime, a.backupTime);
    }
}
