// Stand-in for an InMobi SDK internal (a shrinker-merged lazy-value lambda): it computes the value it wraps.
package com.inmobi.media;

public final class d_2 {
    public static Object b(kotlin.jvm.functions.Function0 initializer) {
        return initializer.invoke();
    }
}
