/*
 * Keeps a running ad revenue total under ad_revenue_sum in the ilrd_ad_config store. Once the
 * total reaches the total_ads_revenue_threshold remote value, it sends Total_Ads_Revenue_001 with
 * that total and restarts the total at 0.
 */
package app.adrevenue;

import android.content.Context;

import app.lifecycle.Analytics;

import app.remoteconfig2.RemoteConfigController;

import java.util.HashMap;

import prefs.PrefsStore;

import util.FileSizeFormatter;

import revenue.AdRevenueData;

public class TotalAdsRevenueListener implements AdRevenueReporter.AdRevenueListener {
    @Override
    public synchronized void onRevenue(Context context, AdRevenueData adRevenueData) {
        PrefsStore prefs = AdRevenueStore.prefs;
        float prevValue = prefs.getFloat(context, "ad_revenue_sum", 0);
        prefs.setFloat(context, "ad_revenue_sum", ((float) adRevenueData.revenue) + prevValue);
        float sum = prefs.getFloat(context, "ad_revenue_sum", 0);
        RemoteConfigController controller = RemoteConfigController.getInstance();
        // With the default of 0.01, revenues of 0.004 and then 0.007 give totals of 0.004, which
        // is kept, and 0.011, which is sent as value 0.011 and reset to 0. Unlike the estimate
        // event, this event carries no type parameter.
        if (sum < controller.getDouble(controller.buildKey("total_ads_revenue_threshold"), 0.01d)) {
            return;
        }
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("currency", FileSizeFormatter.valueOrDefault(adRevenueData.currency, "USD"));
        param.put("value", (double) sum);
        param.put("adtiny_version", 10600);
        analytics.sendEvent("Total_Ads_Revenue_001", param);
        prefs = AdRevenueStore.prefs;
        prefs.setFloat(context, "ad_revenue_sum", 0);
    }
}
