// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

/** Loads one placeholder ad of a format for a request and reports it on the main thread. */
public abstract class PlaceholderAdLoader {
    public final jh.h_2 request;
    public final dr2 format;

    protected PlaceholderAdLoader(jh.h_2 request, dr2 format) {
        this.request = request;
        this.format = format;
    }

    protected abstract jh.a_2 create(String adUnitId);

    public void load(jh.g_2 listener) {
        final jh.a_2 ad = create(request.adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }
}
