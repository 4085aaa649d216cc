package app.util2;

public final class EmptySuspendBlock extends qz.j_2 implements yz.p_2 {
    public EmptySuspendBlock(int arity, oz.e_2 completion) {
        super(arity, completion);
    }

    /**
     * Each create call gives a fresh two-argument block bound to the given completion; the value
     * argument is not kept.
     */
    @Override // qz.j_2
    public final oz.e_2 create(Object value, oz.e_2 completion) {
        return new EmptySuspendBlock(2, completion);
    }

    /**
     * Completes at once with the unit value jz.g0_2.a and never suspends.
     */
    @Override // yz.p_2
    public final Object invoke(Object first, Object second) {
        jz.g0_2 unit = (jz.g0_2) first;
        oz.e_2 continuation = (oz.e_2) second;
        new EmptySuspendBlock(2, continuation);
        jz.g0_2 result = jz.g0_2.a;
        pz.a_2 suspended = pz.a_2.COROUTINE_SUSPENDED;
        jz.s_2.b(result);
        return result;
    }

    @Override // qz.j_2
    public final Object invokeSuspend(Object outcome) {
        pz.a_2 suspended = pz.a_2.COROUTINE_SUSPENDED;
        jz.s_2.b(outcome);
        return jz.g0_2.a;
    }
}
