// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import android.content.Context;

/** Creates the SDK component for an initialization configuration. */
public final class ft0 {
    public final Context context;
    public final Context applicationContext;
    public final lh.c_2 config;

    public ft0(Context context, Context applicationContext, lh.c_2 config) {
        this.context = context;
        this.applicationContext = applicationContext;
        this.config = config;
    }

    public Object invoke() {
        return new fb0_2();
    }
}
