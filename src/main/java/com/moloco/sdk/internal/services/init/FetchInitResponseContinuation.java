/*
 * Holds the suspended state of InitServiceImpl.fetchInitResponse, whose debug metadata records two
 * suspension points. On resume, invokeSuspend saves the result, flags the resumption and calls the
 * method again with this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = {94, 107}, m = "fetchInitResponse")
public final class FetchInitResponseContinuation extends ContinuationImpl {
    // appKey, mediation, recorder and service keep the call's inputs reachable across suspensions.
    public String appKey;
    public MediationInfo mediation;
    public final InitServiceImpl owner;
    public EventRecorder recorder;
    public InitServiceImpl service;
    public Object result;
    public int resultFlags;

    public FetchInitResponseContinuation(InitServiceImpl initServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = initServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit tells fetchInitResponse that this call resumes an earlier one.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetchInitResponse(null, null, null, this);
    }
}
