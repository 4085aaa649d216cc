// Stand-in for the Google Mobile Ads SDK internals that the banner load calls: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import ads.view.BannerAd;
import ads.view.BannerAdView;
import adsdk.AdError;
import adsdk.AdLoadCallback;

/** Banner load callback: puts the loaded banner into its view, then tells the app's listener. */
public final class m9_2 {
    public final AdLoadCallback listener;
    public final BannerAdView view;

    public m9_2(AdLoadCallback listener, BannerAdView view) {
        this.listener = listener;
        this.view = view;
    }

    public void onAdLoaded(BannerAd ad) {
        view.bannerAd = ad;
        view.removeAllViews();
        view.addView(ad.getView(view.getContext()));
        view.updateMinimumSize();
        listener.onAdLoaded(ad);
    }

    public void onAdFailedToLoad(AdError error) {
        listener.onAdFailedToLoad(error);
    }
}
