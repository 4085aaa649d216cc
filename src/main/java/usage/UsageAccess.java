package usage;

import android.app.AppOpsManager;

/** Reads an AppOps mode of the usage-stats permission. */
public final class UsageAccess {
    /** Allowed only for MODE_ALLOWED. */
    public static boolean isAllowed(int mode) {
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
