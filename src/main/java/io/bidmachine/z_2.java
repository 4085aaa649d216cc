/*
 * Coroutine block of two arguments that, when run, reports the captured params u to the
 * collector's d.onCollected and completes with Unit. create copies the collector and params into a
 * fresh instance for each completion. invoke builds one and runs it immediately.
 */
package io.bidmachine;

import lz.d_2;

public final class z_2 extends qz.j_2 implements kotlin.jvm.functions.Function2 {
    public final AdResponseCacheParamsCollector.a_2 t;
    public final d_2 u;

    public z_2(AdResponseCacheParamsCollector.a_2 collector, d_2 params, oz.e_2 completion) {
        super(2, completion);
        this.t = collector;
        this.u = params;
    }

    @Override
    public final oz.e_2 create(Object obj, oz.e_2 completion) {
        return new z_2(this.t, this.u, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((z_2) create((k00.m0_2) obj, (oz.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pz.a_2 suspended = pz.a_2.COROUTINE_SUSPENDED;
        jz.s_2.b(obj);
        this.t.d.onCollected(this.u);
        return kotlin.Unit.INSTANCE;
    }
}
