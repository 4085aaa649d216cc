// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import java.util.function.Supplier;

/** The SDK component: the load scope (T2), itself (c), the test device checker (a1), the coroutine scope (u). */
public final class fb0_2 implements app.util2.k9_2 {
    public final uc1 scope = new uc1();
    public final Supplier<Object> T2 = () -> scope;
    public final fb0_2 c = this;
    public final Supplier<Object> a1 = qq2::new;
    public final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    public final Supplier<Object> u = () -> coroutineScope;
}
