/*
 * Adds a banner view to its container and requests an adaptive banner sized to the container's
 * width in dp. Content urls from PendingQueue are attached to the request: one as the content url,
 * several as neighboring urls. It then cancels any pending load on the view, submits the request
 * to the Mobile Ads SDK with a callback wrapping a new BannerLoadListener, and stores the
 * resulting load job on the view.
 */
package app.admob;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0_2;
import ads_mobile_sdk.gd0_2;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.m9_2;
import ads_mobile_sdk.ni1;
import ads_mobile_sdk.uc1;
import ads_mobile_sdk.vk_2;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import ad.appopen.AdManager;
import ad.appopen.PendingQueue;
import ads.view.AdRequestConfig;
import ads.view.AdSize;
import ads.view.BannerAdView;
import app.core.ThLogger;
import jobs.LoadJob;
import logutil.LogHelper;
import ora.lib.common.ui.activity.AppBaseActivity;

public final class BannerLoadTask implements Runnable {

    public final BannerAdProvider provider;

    public final ViewGroup container;

    public final BannerAdView bannerView;

    public final AppBaseActivity activity;

    public final AdManager.BannerCallback callback;

    public final String adUnitId;

    public final String scene;

    public BannerLoadTask(BannerAdProvider provider, ViewGroup container, BannerAdView bannerView, AppBaseActivity activity, AdManager.BannerCallback callback, String adUnitId, String scene) {
        this.provider = provider;
        this.container = container;
        this.bannerView = bannerView;
        this.activity = activity;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.scene = scene;
    }

    @Override
    public final void run() {
        BannerAdProvider provider = this.provider;
        ViewGroup viewGroup = this.container;
        BannerAdView bannerView = this.bannerView;
        // The view is added first; the width read below is the container's, not the banner's.
        viewGroup.addView(bannerView);
        float density = viewGroup.getResources().getDisplayMetrics().density;
        // Pixels to dp, truncated: a 1080 px container at density 2.75 gives 392.7, so 392. A
        // container not yet laid out has width 0, giving 0 dp.
        int widthDp = (int) (viewGroup.getWidth() / density);
        AdSize fullWidth = AdSize.FULL_WIDTH;
        AdSize adSize = AdSize.Adaptive.forWidth(widthDp, this.activity, 0);
        BannerAdProvider.LOG.debug("adContainer.width: " + viewGroup.getWidth() + ", adSize: " + adSize);
        String adUnitId = this.adUnitId;
        AdRequestConfig.Builder builder = new AdRequestConfig.Builder(adUnitId, adSize);
        ThLogger log = AdmobUtils.log;
        ArrayList contentUrls = PendingQueue.getInstance().getAll();
        // No urls leaves the request as is; exactly one uses setContentUrl; two or more pass a
        // LinkedHashSet, which keeps their order and drops duplicates.
        if (!contentUrls.isEmpty()) {
            if (contentUrls.size() == 1) {
                builder.setContentUrl((String) contentUrls.get(0));
                LogHelper.log(new StringBuilder("Request banner ad and add content url: "), (String) contentUrls.get(0), log);
            } else {
                builder.setNeighboringContentUrls(new LinkedHashSet<>(contentUrls));
                log.debug("Request banner ad and add neighboring content urls: " + contentUrls);
            }
        }
        AdRequestConfig request = builder.build();
        BannerLoadListener listener = new BannerLoadListener(provider, this.scene, adUnitId, this.callback);
        // Cancels any earlier load on this view before the new one is submitted.
        bannerView.cancelPendingLoad();
        m9_2 loadCallback = new m9_2(listener, bannerView);

        // 通过Mobile Ads SDK加载Banner广告
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        }
        ni1 sdkHolder = gt0.a;
        uc1 adLoader = (uc1) ((fb0_2) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2
                .get();
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        }
        fb0_2 component = ((fb0_2) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
        dr2 format = dr2.BANNER;
        Boolean disabled = Boolean.FALSE;
        gd0_2 loadRequest = new gd0_2(component, request, format, disabled, disabled, request);
        adLoader.a(new vk_2(loadRequest, loadCallback, true, null));
        // Replaces whatever job an earlier load left on the view.
        bannerView.loadJob = (LoadJob) loadRequest.j.get();
    }
}
