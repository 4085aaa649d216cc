/*
 * Continuation for a suspending call on the collector z. invokeSuspend stores the incoming result
 * in y, sets the sign bit of A, and calls z.c(null, this) with this same instance.
 */
package io.bidmachine;

import java.util.Map;

import qz.d_2;

public final class x_2 extends d_2 {
    public int A;
    public AdResponseCacheParamsCollector.a_2 t;
    public Object u;
    public Map v;
    public lz.d_2 w;
    public lz.d_2 x;
    public Object y;
    public final AdResponseCacheParamsCollector.a_2 z;

    public x_2(AdResponseCacheParamsCollector.a_2 collector, d_2 completion) {
        super(completion);
        this.z = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.y = result;
        A |= Integer.MIN_VALUE;
        return z.c(null, this);
    }
}
