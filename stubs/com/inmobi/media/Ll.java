// Stand-in for an InMobi SDK internal (its native-ad loader's lazy parts, merged by the shrinker): the InMobi SDK is
// not here, so no part is ever made; each answers Unit.
package com.inmobi.media;

import kotlin.Unit;

public final class Ll {
    public static Object a(Ll loader) {
        return Unit.INSTANCE;
    }

    public static Object c(Ll loader) {
        return Unit.INSTANCE;
    }

    public static Object e(Ll loader) {
        return Unit.INSTANCE;
    }

    public static Object f(Ll loader) {
        return Unit.INSTANCE;
    }

    public static Object h(Ll loader) {
        return Unit.INSTANCE;
    }
}
