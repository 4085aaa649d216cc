// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import android.content.Context;

/** Block that warms up WebView; the stand-in shows no web content, so there is nothing to do. */
public final class et0 implements Runnable {
    public final Context context;

    public et0(Context context, Object continuation) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
