/*
 * Reports each revenue callback as one th_ad_impression analytics event, copying the AdRevenueData
 * fields into a parameter map and giving each optional value a fallback.
 */
package app.adrevenue;

import android.content.Context;

import app.lifecycle.Analytics;

import java.util.HashMap;

import util.FileSizeFormatter;

import utils.PackageUtils;

import revenue.AdRevenueData;

public class AdImpressionListener implements AdRevenueReporter.AdRevenueListener {
    @Override
    public synchronized void onRevenue(final Context context, AdRevenueData adRevenueData) {
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        // The fallbacks passed to valueOrDefault are the literal string null for ids and names,
        // USD for currency, the device country from PackageUtils for country, and an empty string
        // for network_name.
        param.put("mediation", FileSizeFormatter.valueOrDefault(adRevenueData.mediation, "null"));
        param.put("report_from", FileSizeFormatter.valueOrDefault(adRevenueData.reportFrom, "null"));
        param.put("report_data_version", String.valueOf(1));
        param.put("adunit_id", FileSizeFormatter.valueOrDefault(adRevenueData.adUnitId, "null"));
        // adunit_name is filled from adUnitId as well, so both keys carry the same value.
        param.put("adunit_name", FileSizeFormatter.valueOrDefault(adRevenueData.adUnitId, "null"));
        param.put("adunit_format", adRevenueData.adUnitFormat);
        param.put("currency", FileSizeFormatter.valueOrDefault(adRevenueData.currency, "USD"));
        // Negative revenue is reported as 0.0 in both publisher_revenue and value; for example
        // -0.2 becomes 0.0, while 0.003 stays 0.003.
        param.put("publisher_revenue", Math.max(adRevenueData.revenue, 0));
        param.put("value", Math.max(adRevenueData.revenue, 0));
        param.put("country", FileSizeFormatter.valueOrDefault(adRevenueData.country, PackageUtils.getCountry(context)));
        param.put("precision", adRevenueData.precision);
        param.put("network_name", FileSizeFormatter.valueOrDefault(adRevenueData.networkName, ""));
        param.put("network_placement_id", FileSizeFormatter.valueOrDefault(adRevenueData.networkPlacementId, "null"));
        param.put("scene", adRevenueData.scene);
        param.put("impression_id", FileSizeFormatter.valueOrDefault(adRevenueData.impressionId, "null"));
        param.put("adtiny_version", 10600);
        analytics.sendEvent("th_ad_impression", param);
    }
}
