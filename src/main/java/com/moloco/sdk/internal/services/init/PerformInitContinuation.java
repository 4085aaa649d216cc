/*
 * Holds the suspended state of InitServiceImpl.performInit, which has one suspension point. The
 * recorder and trace fields stay across that point. invokeSuspend saves the result, sets the
 * resume flag and calls performInit again with this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.EventRecorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = {68}, m = "performInit")
public final class PerformInitContinuation extends ContinuationImpl {
    public final InitServiceImpl owner;
    // recorder and trace keep the event recorder and timer event reachable while the method is
    // suspended.
    public EventRecorder recorder;
    public TimerEvent trace;
    public Object result;
    public int resultFlags;

    public PerformInitContinuation(InitServiceImpl initServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = initServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit in resultFlags tells performInit that this entry resumes the earlier call.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.performInit(null, null, this);
    }
}
