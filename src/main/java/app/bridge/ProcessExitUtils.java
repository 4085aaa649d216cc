/*
 * Returns up to 10 recent exit records for the named package; a pid of 0 asks for records from any
 * process.
 */
package app.bridge;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitUtils {
    public static List getHistoricalProcessExits(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
