// Stand-in for an InMobi SDK internal (shrinker-merged lambdas): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class la_2 {
    public static Object b(la_2 value) {
        return Unit.INSTANCE;
    }

    public static Object c(la_2 value) {
        return Unit.INSTANCE;
    }
}
