// Stand-in for the Google Mobile Ads SDK internals that the banner load calls: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

/** The block that the load scope runs for a banner request: binds the callback and starts the job. */
public final class vk_2 implements Function1<Object, Object> {
    public final gd0_2 request;
    public final m9_2 callback;

    public vk_2(gd0_2 request, m9_2 callback, boolean flag, Object continuation) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object continuation) {
        request.callback = callback;
        request.job.start();
        return null;
    }
}
