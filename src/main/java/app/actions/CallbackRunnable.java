/*
 * Puts one of several unrelated actions behind a single Runnable. The type given at construction
 * picks the action and decides what the stored source object is cast to. Type 0 runs the delayed
 * check of a permission auto-close activity, and types 1 and 2 hand the source to static methods
 * of other classes. Type 3 marks all four Firebase consent types as granted and sends them as a
 * bundle. Any other type may start the toolbar service. Both fields are final, so one instance
 * always runs the same action.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.impl.sdk.ad.p_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.la_2;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.vungle.ads.internal.executor.j_2;

import java.util.EnumMap;
import java.util.Map;

import ora.lib.toolbar.service.ToolbarService;

import services.ServiceStarter;

import analytics.AnalyticsTracker;

import toolbar.FileShredderHelper;
import toolbar.ToolbarNotificationChecker;

public final class CallbackRunnable implements Runnable {

    /**
     * Cast inside run() to the class that the type expects. A source that does not match its type
     * fails with ClassCastException.
     */
    public final Object source;
    public final int type;

    public CallbackRunnable(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void run() {
        // Each case ends the call, so exactly one action runs per run().
        switch (this.type) {
            case 0:
                PermissionRequestAutoCloseActivity.onDelayedCheck((PermissionRequestAutoCloseActivity)this.source);
                return;
            case 1:
                la_2.c((la_2)this.source);
                return;
            case 2:
                j_2.b((j_2)this.source);
                return;
            case 3:
                AnalyticsTracker tracker = (AnalyticsTracker) this.source;
                // Calling getClass() fails fast with a NullPointerException when the tracker is
                // null. The same is done below for its FirebaseAnalytics, before any bundle work
                // starts.
                tracker.getClass();

                // An EnumMap keyed by consent type. All four types are set to GRANTED, so each
                // check below finds an entry.
                Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> privacyMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
                privacyMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                privacyMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                privacyMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
                privacyMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);

                FirebaseAnalytics.ConsentStatus permStatus;
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                FirebaseAnalytics.ConsentType checkType;
                firebaseAnalytics.getClass();
                Bundle bundle = new Bundle();

                // Privacy check: Ad Storage
                checkType = FirebaseAnalytics.ConsentType.AD_STORAGE;
                // Maps the status ordinal to a string. Ordinal 0 writes "granted" and ordinal 1
                // writes "denied". A missing entry or any other ordinal leaves the key out of the
                // bundle. With the map above, "ad_storage" gets "granted".
                permStatus = privacyMap.get(checkType);
                if (permStatus != null) {
                    int ordinal = permStatus.ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value = "denied";
                            bundle.putString("ad_storage", value);
                        }
                    } else {
                        value = "granted";
                        bundle.putString("ad_storage", value);
                    }
                }

                // Privacy check: Analytics Storage
                checkType = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
                // Same mapping for analytics storage. With the map above, "analytics_storage" gets
                // "granted".
                permStatus = privacyMap.get(checkType);
                if (permStatus != null) {
                    int ordinal = permStatus.ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value = "denied";
                            bundle.putString("analytics_storage", value);
                        }
                    } else {
                        value = "granted";
                        bundle.putString("analytics_storage", value);
                    }
                }

                // Privacy check: Ad User Data
                checkType = FirebaseAnalytics.ConsentType.AD_USER_DATA;
                // Same mapping for ad user data. With the map above, "ad_user_data" gets
                // "granted".
                permStatus = privacyMap.get(checkType);
                if (permStatus != null) {
                    int ordinal = permStatus.ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value = "denied";
                            bundle.putString("ad_user_data", value);
                        }
                    } else {
                        value = "granted";
                        bundle.putString("ad_user_data", value);
                    }
                }

                // Privacy check: Ad Personalization
                checkType = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION;
                // Same mapping for ad personalization. With the map above, "ad_personalization"
                // gets "granted".
                permStatus = privacyMap.get(checkType);
                if (permStatus != null) {
                    int ordinal = permStatus.ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value = "denied";
                            bundle.putString("ad_personalization", value);
                        }
                    } else {
                        value = "granted";
                        bundle.putString("ad_personalization", value);
                    }
                }

                // Hands the bundle to the object in field a through zzr. With the map above, the
                // bundle holds four keys, each set to "granted".
                firebaseAnalytics.a.zzr(bundle);
                return;
            default:
                // Reached by any type outside 0 to 3. The toolbar service is started only when
                // ToolbarNotificationChecker reports it enabled for the helper's context. A p_2
                // wrapping the helper is passed along with the flags true and false.
                FileShredderHelper helper = (FileShredderHelper) this.source;
                Context context = helper.context;
                if (ToolbarNotificationChecker.isEnabled(context)) {
                    Intent intent = new Intent(context, ToolbarService.class);
                    ServiceStarter.getInstance(context).startService(intent, true, false, new p_2(helper));
                }
        }
    }
}
