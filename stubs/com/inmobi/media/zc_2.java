// Stand-in for an InMobi SDK internal (a shrinker-merged factory lambda): the InMobi SDK is not here; it answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class zc_2 {
    public static Object b() {
        return Unit.INSTANCE;
    }
}
