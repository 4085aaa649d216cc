/*
 * Relays the results of a banner's refresh loads by posting a task through AppConfig for each: a
 * failure carries the error and scene, a success carries this listener and the scene.
 */
package app.admob;

import adsdk.AdError;
import ads.view.AdListener;
import app.core.AppConfig;
import app.runnables.CallbackRunnable;
import app.runnables.TaskRunnable;

public final class BannerRefreshListener implements AdListener {

    public final BannerAdProvider provider;

    public final String scene;

    public BannerRefreshListener(BannerAdProvider provider, String scene) {
        this.provider = provider;
        this.scene = scene;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        AppConfig.post(new CallbackRunnable(2, adError, this.scene));
    }

    @Override
    public final void onAdLoaded() {
        AppConfig.post(new TaskRunnable(4, this, this.scene));
    }
}
