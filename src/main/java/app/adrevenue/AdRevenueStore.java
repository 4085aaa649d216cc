/*
 * Reads the running per-event revenue sums that AdRevenueThresholdListener writes, kept in the
 * PrefsStore named ilrd_ad_config, which the total and estimate listeners also use.
 */
package app.adrevenue;

import android.content.Context;
import android.text.TextUtils;

import prefs.PrefsStore;

public class AdRevenueStore {

    private static final String SUM_KEY_PREFIX = "ad_revenue_sum_";
    public static final PrefsStore prefs = new PrefsStore("ilrd_ad_config");

    /**
     * A null or empty event name returns 0 without touching storage. Otherwise the key is the
     * prefix plus the name, so ev_a reads ad_revenue_sum_ev_a, and a missing key gives 0.
     */
    public static float getAdRevenueSum(Context context, String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return 0;
        }
        String storeName = SUM_KEY_PREFIX + eventName;
        PrefsStore prefsStore = prefs;
        return prefsStore.getFloat(context, storeName, 0);
    }
}
