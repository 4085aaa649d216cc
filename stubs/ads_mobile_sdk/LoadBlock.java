// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

/** The block that a load scope runs: loads with the loader and reports to the listener. */
public abstract class LoadBlock implements Function1<Object, Object> {
    public final PlaceholderAdLoader loader;
    public final jh.g_2 listener;

    protected LoadBlock(PlaceholderAdLoader loader, jh.g_2 listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object continuation) {
        loader.load(listener);
        return null;
    }
}
