package app.admob;

import android.content.Context;

import adsdk.AdValue;
import adsdk.ResponseInfo;
import adtype.AdType;
import ads.view.BannerAd;

public final class ResponseInfoTask implements Runnable {

    public final BannerEventListener eventListener;

    public final String adUnitId;

    public final BannerAd bannerAd;

    public final AdValue adValue;

    public final String scene;

    private final String sessionId;

    public ResponseInfoTask(BannerEventListener eventListener, String adUnitId, BannerAd bannerAd, AdValue adValue, String scene) {
        this.eventListener = eventListener;
        this.adUnitId = adUnitId;
        this.bannerAd = bannerAd;
        this.adValue = adValue;
        this.scene = scene;
        this.sessionId = eventListener.provider.sessionId;
    }

    @Override
    public final void run() {
        BannerAdProvider provider = this.eventListener.provider;
        Context context = provider.context;
        ResponseInfo responseInfo = this.bannerAd.getResponseInfo();
        // The session id is taken when the paid event fired, so a load that completes
        // before this task runs does not change the id in the report.
        String sessionId = this.sessionId;
        AdRevenueReporter.trackAdRevenue(context, AdType.Banner, this.adUnitId, responseInfo, this.adValue, this.scene, sessionId);
    }
}
