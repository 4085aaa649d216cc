/*
 * Clears every entry in the init cache's SharedPreferences from inside a coroutine, packaged as a
 * SuspendLambda that takes a CoroutineScope receiver. For each run, create() makes a fresh
 * instance bound to the same cache and invoke() starts it. invokeSuspend then does the whole job
 * in one step, with no suspension point in it.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitCacheImpl$clearAll$2", f = "InitCache.kt", l = {}, m = "invokeSuspend")
public final class ClearAllSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InitCacheImpl cache;

    public ClearAllSuspendLambda(InitCacheImpl initCacheImpl, Continuation<? super ClearAllSuspendLambda> continuation) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.cache = initCacheImpl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAllSuspendLambda(cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new instance, so separate runs never share continuation state.
        return ((ClearAllSuspendLambda) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any storage is
        // touched.
        ResultKt.throwOnFailure(result);
        // commit() writes synchronously and blocks the calling thread until the write is done,
        // unlike apply(); the boolean it returns is ignored.
        this.cache.sharedPreferences.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
