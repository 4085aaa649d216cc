/*
 * A coroutine body that logs the Kotlin runtime version under the BidMachine tag and then finishes
 * without suspending.
 */
package app.cylalix;

import util.Logger;

public final class LogVersionCoroutine extends qz.j_2 implements kotlin.jvm.functions.Function2 {

    public LogVersionCoroutine(final int arity, final oz.e_2 completion) {
        super(arity, completion);
    }

    public final oz.e_2 create(final Object value, final oz.e_2 completion) {
        // create ignores the value and binds a fresh instance to the new completion. invoke runs
        // that instance's body straight away.
        return new LogVersionCoroutine(2, completion);
    }

    public final Object invoke(final Object scope, final Object continuation) {
        return ((LogVersionCoroutine) create((k00.m0_2) scope, (oz.e_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Returns Unit directly, so callers get a finished result rather than the suspension marker.
     */
    public final Object invokeSuspend(final Object argument) {
        Object suspended = pz.a_2.COROUTINE_SUSPENDED;
        jz.s_2.b(argument);
        Logger.info("BidMachine", "Kotlin runtime version is " + jz.j_2.b);
        return kotlin.Unit.INSTANCE;
    }
}
