// Stand-in for an InMobi SDK internal (shrinker-merged lambdas): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class ue_2 {
    public static Object b(ue_2 value) {
        return Unit.INSTANCE;
    }

    public static Object f(ue_2 value) {
        return Unit.INSTANCE;
    }

    public static Object h(ue_2 value) {
        return Unit.INSTANCE;
    }

}
