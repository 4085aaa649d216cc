// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import java.util.concurrent.Executor;

/** Dispatcher that runs blocks on an executor. */
public final class yv_2 {
    public final Executor executor;

    public yv_2(Executor executor) {
        this.executor = executor;
    }
}
