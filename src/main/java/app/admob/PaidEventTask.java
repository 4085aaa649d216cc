/*
 * Handles an interstitial paid event: logs the value in whole currency units, then passes the ad's
 * response info, the value, scene and session id to AdRevenueReporter under the interstitial type,
 * using the context of the provider behind the given AdLoadListener.
 */
package app.admob;

import android.content.Context;

import adsdk.AdValue;
import adsdk.ResponseInfo;
import adtype.AdType;
import app.core.ThLogger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import logutil.LogHelper;

public final class PaidEventTask implements Runnable {

    public final AdLoadListener eventListener;

    public final AdValue adValue;

    public final String adUnitId;

    public final InterstitialAd interstitialAd;

    public final String scene;

    public final String sessionId;

    public PaidEventTask(AdLoadListener eventListener, AdValue adValue, String adUnitId, InterstitialAd interstitialAd, String scene, String sessionId) {
        this.eventListener = eventListener;
        this.adValue = adValue;
        this.adUnitId = adUnitId;
        this.interstitialAd = interstitialAd;
        this.scene = scene;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        AdLoadListener listener = this.eventListener;
        ThLogger log = InterstitialAdProvider.logger;
        StringBuilder builder = new StringBuilder("onAdPaid, adValue: ");
        AdValue adValue = this.adValue;
        // valueMicros holds millionths of the currency unit, so 1500000 logs as 1.5; only the
        // logged figure is converted, and the reporter receives the unchanged AdValue.
        LogHelper.log(builder.append(adValue.valueMicros * 1.0 / 1E06).append(", currency: "), adValue.currencyCode, log);
        Context context = listener.provider.context;
        ResponseInfo responseInfo = this.interstitialAd.getResponseInfo();
        // The response info is read when this task runs, not when the paid event fired.
        AdRevenueReporter.trackAdRevenue(context, AdType.Interstitial, this.adUnitId, responseInfo, adValue, this.scene, this.sessionId);
    }
}
