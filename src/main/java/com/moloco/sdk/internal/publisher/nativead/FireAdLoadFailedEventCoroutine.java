/*
 * Reports an ad load failure from within a coroutine. It captures an AdEventReporter, the
 * AdLoadError and the server BidResponse, and invokeSuspend passes the latter two to report. The
 * thread it runs on depends on the context it is launched with, not on this class. It never
 * suspends, so a single invokeSuspend call does the work and returns Unit.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.publisher.AdEventReporter;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoadError $error;
    public final BidResponse $serverBidResponse;
    public final AdEventReporter $this_fireAdLoadFailedEventOnUiThread;

    public FireAdLoadFailedEventCoroutine(AdEventReporter adEventReporter, AdLoadError adLoadError, BidResponse bidResponse, Continuation<? super FireAdLoadFailedEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_fireAdLoadFailedEventOnUiThread = adEventReporter;
        this.$error = adLoadError;
        this.$serverBidResponse = bidResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a separate instance with the same reporter, error and bid response, so each run
        // has its own continuation state while sharing the captured objects.
        return (Continuation<Unit>) (Continuation) new FireAdLoadFailedEventCoroutine(this.$this_fireAdLoadFailedEventOnUiThread, this.$error, this.$serverBidResponse, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((FireAdLoadFailedEventCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and report is then not called.
        ResultKt.throwOnFailure(obj);
        this.$this_fireAdLoadFailedEventOnUiThread.report(this.$error, this.$serverBidResponse);
        return Unit.INSTANCE;
    }
}
