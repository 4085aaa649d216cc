/*
 * Runnable posted by AdCallbackDispatcher.f that reports revenue through
 * AdRevenueReporter.trackAdRevenue, passing the ad's response info with the stored id, j_2 value
 * and labels.
 */
package app.admob;

import android.content.Context;

import adtype.AdType;
import jh.j_2;

public final class AdmobRewardedInterstitialShowTask implements Runnable {
    public final AdCallbackDispatcher provider;
    public final String adUnitId;
    public final hh.a_2 ad;
    public final j_2 adRequest;
    public final String adTag;
    public final String adLabel;

    public AdmobRewardedInterstitialShowTask(AdCallbackDispatcher provider,
                                             String adUnitId,
                                             hh.a_2 ad,
                                             j_2 adRequest,
                                             String adTag,
                                             String adLabel) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.adRequest = adRequest;
        this.adTag = adTag;
        this.adLabel = adLabel;
    }

    @Override
    public void run() {
        // The context comes from the provider held by the dispatcher, so that dispatcher must have
        // been built with a non-null provider.
        final Context context = this.provider.provider.context;
        // The ad's response info is read when the task runs, not when it is posted.
        AdRevenueReporter.trackAdRevenue(context,
                               AdType.AppOpen,
                               this.adUnitId,
                               this.ad.getResponseInfo(),
                               this.adRequest,
                               this.adTag,
                               this.adLabel);
    }
}
