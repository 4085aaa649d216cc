// Stand-in for an InMobi SDK internal (a shrinker-merged lambda): the InMobi SDK is not here; it answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class c_2 {
    public static Object a(c_2 value, s5_2 arg) {
        return Unit.INSTANCE;
    }
}
