// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import android.content.Context;

/** Test device checker; the stand-in treats no device as a test device. */
public final class qq2 {
    public qq2 a() {
        return this;
    }

    /** Applies a request configuration; the stand-in keeps nothing of it. */
    public void a(jh.b0_2 configuration) {
    }

    public boolean a(Context context) {
        return false;
    }
}
