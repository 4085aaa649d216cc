// Stand-in for the Google Mobile Ads SDK internals that the banner load calls: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import ads.view.AdRequestConfig;
import ads.view.BannerAd;
import jobs.LoadJob;

/**
 * A banner load request. Its job (j) makes a placeholder banner of the requested size and hands it
 * to the load callback on the main thread, unless the job was cancelled by then.
 */
public final class gd0_2 {
    public final fb0_2 component;
    public final AdRequestConfig request;
    public final dr2 format;
    public m9_2 callback;
    public final LoadJob job;
    public final Supplier<Object> j;

    public gd0_2(fb0_2 component, AdRequestConfig request, dr2 format, Boolean flag1, Boolean flag2,
                 AdRequestConfig original) {
        this.component = component;
        this.request = request;
        this.format = format;
        this.job = new LoadJob(this::load);
        this.j = () -> job;
    }

    private void load() {
        final BannerAd ad = new BannerAd(request.getAdUnitId(), request.getAdSize());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (job.isCancelled() || callback == null) {
                ad.destroy();
                return;
            }
            callback.onAdLoaded(ad);
        });
    }
}
