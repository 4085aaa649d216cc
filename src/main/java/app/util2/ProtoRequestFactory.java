package app.util2;

import ads_mobile_sdk.ei1;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.wt2;

/**
 * Only forwards its five dependencies to the superclass constructor.
 */
public final class ProtoRequestFactory extends ei1 {
    public ProtoRequestFactory(wt2 source, gd3 store, kv0 cache, kotlinx.coroutines.CoroutineScope scope, hq0 handler) {
        super(source, store, cache, scope, handler);
    }
}
