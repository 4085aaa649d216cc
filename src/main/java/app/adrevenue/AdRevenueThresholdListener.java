/*
 * Sends remotely configured custom events once the ad revenue counted for each reaches that
 * event's own threshold. On every revenue callback it reads a JSON array from remote config. For
 * each valid entry it adds the revenue to that event's stored sum and writes the sum back. When
 * the sum reaches the threshold, it sends the event with the sum as its value and stores 0. Sums
 * are read through AdRevenueStore and written directly to the SharedPreferences file of the same
 * ilrd_ad_config name, using the same key scheme.
 */
package app.adrevenue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.lifecycle.Analytics;

import app.remoteconfig2.RemoteConfigController;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import util.FileSizeFormatter;

import app.core.ThLogger;

import revenue.AdRevenueData;

public class AdRevenueThresholdListener implements AdRevenueReporter.AdRevenueListener {
    public static final ThLogger LOGGER = new ThLogger("AdRevenueThresholdDelegate");
    @Override
    public synchronized void onRevenue(Context context, AdRevenueData adRevenueData) {
        RemoteConfigController controller = RemoteConfigController.getInstance();
        // A missing or empty config, where the default is null, ends the call before any sum is
        // touched. Revenue earned while no config is set therefore counts toward no event.
        String thresholdConfig = controller.getString(controller.buildKey("ads_AdRevenueThresholdEvents"), null);

        if (TextUtils.isEmpty(thresholdConfig)) {
            return;
        }

        LOGGER.debug("thresholdConfig: " + thresholdConfig);
        try {
            // Each entry names an event that is sent once its summed revenue reaches the threshold
            JSONArray jsonArray = new JSONArray(thresholdConfig);
            // The expected shape is, for example, [{"name":"ev_a","threshold":0.05}]. Entries that
            // are not objects, that lack a name, or whose threshold is absent, zero or negative
            // are skipped.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject eventJson = jsonArray.optJSONObject(i);
                if (eventJson != null) {
                    String eventName = eventJson.optString("name", "");
                    if (TextUtils.isEmpty(eventName)) {
                        continue;
                    }
                    double threshold = eventJson.optDouble("threshold", 0.0d);
                    if (threshold <= 0.0d) {
                        continue;
                    }
                    // Worked example: with threshold 0.05, a stored 0.03 and revenue 0.025 give
                    // 0.055. That sum is saved, passes the check, is sent as value 0.055 and is
                    // reset to 0. With revenue 0.01 instead, the sum 0.04 is only saved. Float
                    // addition can leave small rounding in the sum.
                    float sum = AdRevenueStore.getAdRevenueSum(context, eventName) + ((float) adRevenueData.revenue);
                    if (!TextUtils.isEmpty(eventName)) {
                        String sumKey = "ad_revenue_sum_" + eventName;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = null;
                        if (sharedPreferences != null) {
                            editor = sharedPreferences.edit();
                        }
                        if (editor != null) {
                            editor.putFloat(sumKey, sum);
                            // apply() updates the in-memory preferences at once and saves to disk
                            // in the background.
                            editor.apply();
                        }
                    }
                    // Below the threshold, the updated sum is kept for the next callback.
                    if (sum < threshold) {
                        continue;
                    }
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("currency", FileSizeFormatter.valueOrDefault(adRevenueData.currency, "USD"));
                    param.put("value", (double) sum);
                    param.put("adtiny_version", 10600);
                    analytics.sendEvent(eventName, param);
                    if (!TextUtils.isEmpty(eventName)) {
                        String sumKey = "ad_revenue_sum_" + eventName;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = null;
                        if (sharedPreferences != null) {
                            editor = sharedPreferences.edit();
                        }
                        if (editor != null) {
                            editor.putFloat(sumKey, 0.0f);
                            editor.apply();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is logged and abandons the remaining entries.
            // Sums already written for earlier entries are kept.
            LOGGER.error(null, e);
        }
    }
}
