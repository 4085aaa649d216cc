package pushproxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Notification proxying through Google Play services: allowed unless the manifest meta-data
 * firebase_messaging_notification_delegation_enabled is false. Play services is not present on
 * this build, so nothing is delegated; the decision is only logged.
 */
public final class ProxyInitializer {
    private ProxyInitializer() {
    }

    public static void initialize(Context context) {
        boolean allowed = true;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                allowed = info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Log.d("FirebaseMessaging", "Notification delegation " + (allowed ? "allowed" : "disabled") + "; no Play services to delegate to");
    }
}
