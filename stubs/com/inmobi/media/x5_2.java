// Stand-in for an InMobi SDK internal (its SDK-wide config and service lambdas, merged by the shrinker): the InMobi
// SDK is not here, so nothing is started or stopped; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class x5_2 {
    public static Object A() {
        return Unit.INSTANCE;
    }

    public static Object B() {
        return Unit.INSTANCE;
    }

    public static Object D() {
        return Unit.INSTANCE;
    }

    public static Object F() {
        return Unit.INSTANCE;
    }

    public static Object J() {
        return Unit.INSTANCE;
    }

    public static Object b() {
        return Unit.INSTANCE;
    }

    public static Object c() {
        return Unit.INSTANCE;
    }

}
