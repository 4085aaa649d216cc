// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

/** The SDK's load scope: runs a load block at once (the placeholder needs no network). */
public final class uc1 {
    public void a(Function1 block) {
        block.invoke(null);
    }
}
