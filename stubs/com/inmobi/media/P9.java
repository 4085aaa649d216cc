// Stand-in for an InMobi SDK internal (its device-info lazy value): the InMobi SDK is not here; it answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class P9 {
    public static Object b() {
        return Unit.INSTANCE;
    }
}
