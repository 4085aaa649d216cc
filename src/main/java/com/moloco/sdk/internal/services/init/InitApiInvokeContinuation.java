/*
 * Holds the suspended state of InitApiImpl.invoke, whose debug metadata records three suspension
 * points. Its fields carry the inputs and intermediate values, such as the timer event, request
 * data and config, from one step to the next. invokeSuspend records the resumed result and calls
 * invoke again with this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.ConfigObject;
import com.moloco.sdk.internal.services.InitRequestData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitApiImpl", f = "InitApi.kt", l = {67, 157, 99}, m = "invoke")
public final class InitApiInvokeContinuation extends ContinuationImpl {
    // appId and mediationInfo are typed Object, so the resumed method must cast them back.
    public Object appId;
    public Object mediationInfo;
    // trace, requestData, config and recorder hold values the method needs again after it resumes.
    public TimerEvent trace;
    public InitRequestData requestData;
    public ConfigObject config;
    public MetricsRecorder recorder;
    public Object result;
    public final InitApiImpl owner;
    public InitApiImpl service;
    public int resultFlags;

    public InitApiInvokeContinuation(InitApiImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The flag bit marks this entry as a resume.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, null, this);
    }
}
