/*
 * Asks ActivityManager for at most one historical exit record for the given name; pid 0 places no
 * limit on which process matches.
 */
package app.util2;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ExitReasonQuery {
    public static List getExitReasons(ActivityManager activityManager, String processName) {
        List<ApplicationExitInfo> historicalExitInfo = activityManager.getHistoricalProcessExitReasons(processName, 0, 1);
        return historicalExitInfo;
    }
}
