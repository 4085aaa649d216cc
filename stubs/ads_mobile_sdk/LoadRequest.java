// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import java.util.function.Supplier;

/** A load request of one format; i supplies its loader. */
public abstract class LoadRequest {
    public final fb0_2 component;
    public final jh.h_2 request;
    public final dr2 format;
    public final Supplier<Object> i;

    protected LoadRequest(fb0_2 component, jh.h_2 request, dr2 format) {
        this.component = component;
        this.request = request;
        this.format = format;
        this.i = this::createLoader;
    }

    protected abstract Object createLoader();
}
