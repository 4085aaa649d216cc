/*
 * Handles the delay-page-loaded ad message by changing the yw0 tracker taken from the ad context.
 * The map's keys decide whether the tracker's counter goes up, goes down, or the tracker is
 * cancelled, and each of those branches then calls c() on it.
 */
package app.util2;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.rw0;
import ads_mobile_sdk.yw0;

import java.util.Map;

public final class DelayedPageLoadHandler implements AdAction {
    @Override
    public final ru0 getType() {
        return ru0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public final boolean isDismissable() {
        return true;
    }

    @Override
    public final Object execute(lw0 adContext, Map map, oz.e_2 continuation) {
        // Keys are tested in the order start, stop, cancel, and only the first match acts; a map
        // with none of them leaves the tracker untouched.
        if (map.keySet().contains("start")) {
            yw0 tracker = adContext.b();
            tracker.l.incrementAndGet();
            tracker.c();
            return kotlin.Unit.INSTANCE;
        }
        if (map.keySet().contains("stop")) {
            yw0 tracker2 = adContext.b();
            tracker2.l.decrementAndGet();
            tracker2.c();
            return kotlin.Unit.INSTANCE;
        }
        if (map.keySet().contains("cancel")) {
            yw0 tracker3 = adContext.b();
            tracker3.k.set(true);
            // After the cancel flag is set, an rw0 for this tracker is handed to k00.h_2.c
            // together with the tracker's c field, before c() runs.
            k00.h_2.c(tracker3.c, null, null, new rw0(tracker3, null), 3);
            tracker3.c();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            pz.a_2 coroutineSingletons = pz.a_2.COROUTINE_SUSPENDED;
            return unit;
        }
        return kotlin.Unit.INSTANCE;
    }
}
