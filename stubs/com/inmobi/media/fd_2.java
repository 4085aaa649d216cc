// Stand-in for an InMobi SDK internal (shrinker-merged lambdas): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class fd_2 {
    public static Object a(fd_2 value) {
        return Unit.INSTANCE;
    }

}
