// Stand-in for an InMobi SDK internal (shrinker-merged lambdas): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class a2_2 {
    public static Object c(a2_2 value) {
        return Unit.INSTANCE;
    }

    public static Object e(a2_2 value) {
        return Unit.INSTANCE;
    }

}
