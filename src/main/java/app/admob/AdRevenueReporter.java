package app.admob;

import android.content.Context;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adsdk.AdValue;
import adsdk.ResponseInfo;
import adtype.AdType;
import app.core.ThLogger;
import revenue.AdRevenueData;

/**
 * Turns an Admob paid event into an AdRevenueData and hands it to every registered ads event
 * listener, which pass it on to the revenue listeners.
 */
public final class AdRevenueReporter {
    public static final ThLogger LOG = new ThLogger("AdmobAdRevenueReporter");

    private AdRevenueReporter() {
    }

    public static void trackAdRevenue(Context context, AdType adType, String adUnitId, ResponseInfo responseInfo,
            AdValue adValue, String scene, String impressionId) {
        String networkName = AdNetworkUtils.getNetworkName(responseInfo);
        // The paid value is in micros of the currency.
        double revenue = adValue.valueMicros / 1000000.0;
        AdRevenueData data = new AdRevenueData("admob", "admob_pingback", adUnitId, adType.getFormat(),
                adType.name(), adValue.currencyCode, revenue, "estimated", networkName, null, scene, impressionId);
        LOG.debug("==> trackAdRevenue, " + adType + ", revenue: " + revenue + " " + adValue.currencyCode
                + ", network: " + networkName + ", scene: " + scene);
        for (AdsEventListener listener : Registry.INSTANCE.items) {
            listener.onAdRevenue(data);
        }
    }
}
