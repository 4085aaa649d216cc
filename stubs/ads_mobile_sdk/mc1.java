// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import java.util.Map;

/**
 * Block that finishes initialization: the SDK counts as initialized and the listener gets the
 * adapter statuses (the stand-in has only itself, ready at once).
 */
public final class mc1 implements Runnable {
    public final uc1 scope;
    public final lh.e_2 listener;

    public mc1(uc1 scope, lh.e_2 listener, Object continuation) {
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (gh.a_2.a) {
            gh.a_2.b = true;
        }
        lh.d_2 status = new lh.d_2();
        Map<String, lh.b_2> map = status.adapterStatusMap;
        map.put("com.google.android.libraries.ads.mobile.sdk.MobileAds", new lh.b_2(true, "Placeholder", 0));
        if (listener != null) {
            listener.a(status);
        }
    }
}
