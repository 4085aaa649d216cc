/*
 * Two static helpers for permission screens: one boxes a float to get its hash, and one tests
 * whether an intent has an activity that can handle it.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class PermissionIntentUtils {
    /**
     * Float.hashCode equals Float.floatToIntBits, so 0.0f and -0.0f hash differently and all NaNs
     * hash alike.
     */
    public static int hashFloat(float f) {
        Float valueOf = Float.valueOf(f);
        return valueOf.hashCode();
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // A null ResolveInfo means nothing matched, so the result is false.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null;
    }
}
