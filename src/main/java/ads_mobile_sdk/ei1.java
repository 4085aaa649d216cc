package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

/** Runs the ad SDK's background work: its scheduler, store, policy, the scope it runs in and the SDK flags. */
public class ei1 {
    public final wt2 a;
    public final gd3 b;
    public final kv0 c;
    public final CoroutineScope d;
    public final hq0 e;

    public ei1(wt2 scheduler, gd3 store, kv0 policy, CoroutineScope scope, hq0 flags) {
        this.a = scheduler;
        this.b = store;
        this.c = policy;
        this.d = scope;
        this.e = flags;
    }
}
