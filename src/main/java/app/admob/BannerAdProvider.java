/*
 * Holds the state shared by the banner listeners and tasks: the application context, the ad
 * manager instance and a session id that AdLoadedTask replaces on every load and the impression
 * and paid-event tasks copy when they are created. The nested class ties a banner view's teardown
 * to the ad manager's presenter lifecycle.
 */
package app.admob;

import android.content.Context;

import java.util.UUID;

import ad.appopen.AdManager;
import adsdk.LoadedAd;
import ads.view.BannerAdView;
import app.core.ThLogger;
import logutil.LogHelper;
import ora.security.MainApplication;

/**
 * Admob Banner广告的共享状态与生命周期回调
 */
public final class BannerAdProvider {

    public static final ThLogger LOG = new ThLogger("AdmobBannerAdProvider");
    /**
     * Random from construction, so a value exists even before the first load.
     */
    public String sessionId = UUID.randomUUID().toString();
    public final Context context;
    public final AdManager adManager;

    public BannerAdProvider(MainApplication app) {
        this.context = app.getApplicationContext();
        this.adManager = AdManager.getInstance();
    }

    /**
     * show and pause only log; destroy is the only callback that releases anything.
     */
    public static final class BannerLifecycleCallbacks implements AdManager.AdPresenter {
        public final String scene;
        public final BannerAdView bannerView;

        public BannerLifecycleCallbacks(String scene, BannerAdView bannerView) {
            this.scene = scene;
            this.bannerView = bannerView;
        }

        @Override
        public final void show() {
            LogHelper.log(new StringBuilder("==> resume, scene: "), scene, LOG);
        }

        @Override
        public final void destroy() {
            LogHelper.log(new StringBuilder("==> destroy, scene: "), scene, LOG);
            BannerAdView view = bannerView;
            // The ad is taken and the field cleared before the view is torn down, and the ad is
            // destroyed last; with no loaded ad only that final step is skipped.
            LoadedAd ad = view.bannerAd;
            view.bannerAd = null;
            view.removeAllViews();
            view.cancelPendingLoad();
            view.release();
            if (ad != null) {
                ad.destroy();
            }
        }

        @Override
        public final void pause() {
            LogHelper.log(new StringBuilder("==> pause, scene: "), scene, LOG);
        }
    }
}
