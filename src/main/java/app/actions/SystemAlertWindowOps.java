/*
 * Returns the AppOpsManager mode of the system-alert-window op for one uid and package, without
 * throwing a SecurityException.
 */
package app.actions;

import android.app.AppOpsManager;

public final class SystemAlertWindowOps {

    public static int checkSystemAlertWindow(AppOpsManager manager, int uid, String pkgName) {
        return manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, pkgName);
    }
}
