/*
 * Accumulates ad revenue under ad_revenue_estimate_sum in the ilrd_ad_config store. Each time the
 * total reaches a remotely configured threshold, it sends a th_revenue_estimate event tagged with
 * type ads, and the total then restarts at 0.
 */
package app.adrevenue;

import android.content.Context;

import app.lifecycle.Analytics;

import app.remoteconfig2.RemoteConfigController;

import java.util.HashMap;

import prefs.PrefsStore;

import util.FileSizeFormatter;

import revenue.AdRevenueData;

public class RevenueEstimateListener implements AdRevenueReporter.AdRevenueListener {
    @Override
    public synchronized void onRevenue(Context context, AdRevenueData adRevenueData) {
        PrefsStore prefs = AdRevenueStore.prefs;
        float sum = prefs.getFloat(context, "ad_revenue_estimate_sum", 0);
        prefs.setFloat(context, "ad_revenue_estimate_sum", ((float) adRevenueData.revenue) + sum);
        // The value compared and sent is the one read back from storage after the write.
        float newSum = prefs.getFloat(context, "ad_revenue_estimate_sum", 0);
        RemoteConfigController controller = RemoteConfigController.getInstance();
        // The threshold defaults to 0.01 when remote config has none. For example, a stored 0.006
        // plus revenue 0.005 gives 0.011, which is sent and reset, while adding 0.003 instead
        // leaves 0.009 stored for the next call.
        if (newSum < controller.getDouble(controller.buildKey("revenue_estimate_threshold"), 0.01d)) {
            return;
        }
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("currency", FileSizeFormatter.valueOrDefault(adRevenueData.currency, "USD"));
        param.put("value", (double) newSum);
        param.put("type", "ads");
        param.put("adtiny_version", 10600);
        analytics.sendEvent("th_revenue_estimate", param);

        prefs = AdRevenueStore.prefs;
        prefs.setFloat(context, "ad_revenue_estimate_sum", 0);
    }
}
