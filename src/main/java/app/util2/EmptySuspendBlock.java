/*
 * A two-argument suspend lambda that does no work: invoke and invokeSuspend both end by returning
 * kotlin.Unit.INSTANCE. create makes a fresh instance with arity 2 bound to the given completion.
 */
package app.util2;

public final class EmptySuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public EmptySuspendBlock(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored, and only the completion is carried into the new instance.
        return new EmptySuspendBlock(2, completion);
    }

    /**
     * Completes at once with the unit value kotlin.Unit.INSTANCE and never suspends.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a Unit, or a second that is not a Continuation, throws
        // ClassCastException before anything else runs.
        kotlin.Unit unit = (kotlin.Unit) first;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
        new EmptySuspendBlock(2, continuation);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure never throws for Unit, because only a failure result is rethrown.
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure outcome passed in is rethrown here; any other outcome completes the block with
        // Unit.
        kotlin.ResultKt.throwOnFailure(outcome);
        return kotlin.Unit.INSTANCE;
    }
}
