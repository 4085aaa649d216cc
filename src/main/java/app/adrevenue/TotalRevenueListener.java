/*
 * Accumulates ad revenue under ad_revenue_sum in the th_revenue_config PrefsStore. Whenever the
 * total reaches the th_revenue_threshold remote value, it sends th_revenue typed ads and sets the
 * total back to 0. The key name matches TotalAdsRevenueListener's, but the store name and
 * threshold key differ, so the two totals are read, compared and reset separately.
 */
package app.adrevenue;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.Analytics;

import app.remoteconfig2.RemoteConfigController;

import java.util.HashMap;

import prefs.PrefsStore;

import util.FileSizeFormatter;

import revenue.AdRevenueData;

public class TotalRevenueListener implements AdRevenueReporter.AdRevenueListener {
    @Override
    public synchronized void onRevenue(Context context, AdRevenueData adRevenueData) {
        PrefsStore prefs = RevenueConfig.prefs;
        float sum = prefs.getFloat(context, "ad_revenue_sum", 0);
        prefs.setFloat(context, "ad_revenue_sum", ((float) adRevenueData.revenue) + sum);
        // The comparison uses the total read back after the write. For example, with the default
        // threshold of 0.01, a stored 0.008 plus 0.005 gives 0.013, so the event carries 0.013.
        float newSum = prefs.getFloat(context, "ad_revenue_sum", 0);

        RemoteConfigController controller = RemoteConfigController.getInstance();
        if (newSum < controller.getDouble(controller.buildKey("th_revenue_threshold"), 0.01d)) {
            // The editor comes from the SharedPreferences file named th_revenue_config, and
            // commit() runs synchronously on the calling thread, unlike apply().
            SharedPreferences sharedPreferences = context.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.commit();
            }
        } else {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> param = new HashMap<>();
            param.put("currency", FileSizeFormatter.valueOrDefault(adRevenueData.currency, "USD"));
            param.put("value", (double) newSum);
            param.put("type", "ads");
            param.put("adtiny_version", 10600);
            analytics.sendEvent("th_revenue", param);

            prefs = RevenueConfig.prefs;
            prefs.setFloat(context, "ad_revenue_sum", 0);

            SharedPreferences sharedPreferences = context.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.commit();
            }
        }
    }

    /**
     * Holds the PrefsStore named th_revenue_config, separate by name from AdRevenueStore's
     * ilrd_ad_config store.
     */
    public static final class RevenueConfig {
        public static final PrefsStore prefs = new PrefsStore("th_revenue_config");
    }
}
