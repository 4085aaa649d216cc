/*
 * Carries the static NativeAdLoader.handleBidParsing across suspension, storing the saved state,
 * the AcmEvent, the AdEventReporter receiver and the resumed result; label records the resume
 * point.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;
import com.moloco.sdk.internal.publisher.AdEventReporter;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends ContinuationImpl {
    public Object savedState;
    public AcmEvent acmData;
    public Object result;
    public int label;
    public AdEventReporter this_handleBidParsing;
    public final NativeAdLoader this$0;

    public HandleBidParsingContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters through the static form, passing the loader from this$0 explicitly, while this
        // continuation supplies the saved state.
        Object handleBidParsing = NativeAdLoader.handleBidParsing(this.this$0, null, null, null, this);
        // A finished result goes through ResultBox.box; the suspension marker is returned as is.
        return handleBidParsing == CoroutineSingletons.COROUTINE_SUSPENDED ? handleBidParsing : ResultBox.box(handleBidParsing);
    }
}
