// Stand-in for an InMobi SDK internal (lazy values, merged by the shrinker): the InMobi SDK is not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class He {
    public static Object c() {
        return Unit.INSTANCE;
    }

    public static Object d() {
        return Unit.INSTANCE;
    }

    public static Object i() {
        return Unit.INSTANCE;
    }

}
