/*
 * Singleton that turns ad lifecycle callbacks into analytics events and passes ad revenue to the
 * revenue listeners. adEventListener is the entry point. Its four non-revenue callbacks each build
 * a parameter map with mediation fixed to admob, the scene, the ad format and a fixed
 * adtiny_version, then send one event through Analytics. onAdRevenue instead hands the data, with
 * the stored context, to every listener held by revenueReporter. Both context and revenueReporter
 * must be assigned before any revenue callback arrives, because onAdRevenue dereferences
 * revenueReporter and passes context on as it stands.
 */
package app.adrevenue;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;

import android.content.Context;

import app.lifecycle.Analytics;

import adtype.AdType;

import com.ralrero.protobuf.i0_2;

import java.util.HashMap;

import app.core.ThLogger;

import revenue.AdRevenueData;

public class AdEventReporter {

    public static final ThLogger LOGGER = new ThLogger("AdEvents");

    public static volatile AdEventReporter sInstance;
    public AdManager adConfig;
    public Context context;
    public AdRevenueReporter revenueReporter;
    /**
     * Each callback maps to one event: dismissal sends th_ad_enter_scene, load start sends
     * th_ad_click with its third argument as impression_id, shown sends th_ad_no_impression with
     * the reason, and show failure sends th_ad_close with the impression id. The event names are
     * what analytics receives, so keep them when editing.
     */
    public final AdsEventListener adEventListener = new AdsEventListener(){

        @Override
        public final void onAdDismissed(AdType adType, String scene) {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mediation", "admob");
            params.put("scene", scene);
            params.put("adunit_format", adType.getFormat());
            params.put("adtiny_version", 10600);
            analytics.sendEvent("th_ad_enter_scene", params);
        }

        @Override
        public final void onAdLoadStarted(AdType adType, String scene, String adNetwork) {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = i0_2.c("impression_id", adNetwork);
            params.put("mediation", "admob");
            params.put("scene", scene);
            params.put("adunit_format", adType.getFormat());
            params.put("adtiny_version", 10600);
            analytics.sendEvent("th_ad_click", params);
        }

        @Override
        public final void onAdShown(AdType adType, String scene, String reason) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mediation", "admob");
            params.put("scene", scene);
            params.put("adunit_format", adType.getFormat());
            params.put("reason", reason);
            params.put("adtiny_version", 10600);
            Analytics.getInstance().sendEvent("th_ad_no_impression", params);
        }
        @Override
        public final void onAdShowFailed(AdType adType, String scene, String impressionId) {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = i0_2.c("impression_id", impressionId);
            params.put("mediation", "admob");
            params.put("scene", scene);
            params.put("adunit_format", adType.getFormat());
            params.put("adtiny_version", 10600);
            analytics.sendEvent("th_ad_close", params);
        }

        @Override
        public final void onAdRevenue(AdRevenueData adRevenueData) {
            // Runs every registered listener on the calling thread, in the order
            // AdRevenueReporter's constructor added them. An exception thrown by one listener
            // stops the ones after it.
            AdRevenueReporter revenue = revenueReporter;
            AdRevenueReporter.LOGGER.debug("report, adRevenue: " + adRevenueData);

            for (AdRevenueReporter.AdRevenueListener adRevenueListener : revenue.revenueListeners) {
                adRevenueListener.onRevenue(context, adRevenueData);
            }
        }
    };

    /**
     * Lazily creates the single instance with double-checked locking. Because sInstance is
     * volatile, a thread that skips the lock still sees a fully built object.
     */
    public static AdEventReporter getInstance() {
        if (sInstance == null) {
            synchronized (AdEventReporter.class) {
                if (sInstance == null) {
                    sInstance = new AdEventReporter();
                }
            }
        }
        return sInstance;
    }
}
