/*
 * Wraps ActivityManager.getHistoricalProcessExitReasons, which needs API level 30, and asks for up
 * to maxNum records; pid 0 matches every process.
 */
package app.util2;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List getHistoricalExitReasons(ActivityManager activityManager, String packageName, int maxNum) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, maxNum);
    }
}
