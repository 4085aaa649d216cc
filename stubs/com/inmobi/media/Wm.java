// Stand-in for an InMobi SDK internal (shrinker-merged lambdas): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class Wm {
    public static Object a(Wm value) {
        return Unit.INSTANCE;
    }

}
