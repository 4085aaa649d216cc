// Stand-in for an InMobi SDK internal (its serializers' lazy descriptors, merged by the shrinker): the InMobi SDK is
// not here; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class gj_2 {
    public static Object g(gj_2 value) {
        return Unit.INSTANCE;
    }

    public static Object h(gj_2 value) {
        return Unit.INSTANCE;
    }

    public static Object i(gj_2 value) {
        return Unit.INSTANCE;
    }

    public static Object s(gj_2 value) {
        return Unit.INSTANCE;
    }

}
