/*
 * Carries NativeAdLoader.handleAssetsFetching across its suspension points, keeping the saved
 * state, the BidResponse input, the AdEventReporter receiver and the resumed result between
 * resumes.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.publisher.AdEventReporter;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {192, 205, 212}, m = "handleAssetsFetching-yxL6bBk")
public final class HandleAssetsFetchingContinuation extends ContinuationImpl {
    public Object savedState;
    public BidResponse assetsInput;
    public Object result;
    public int label;
    public final NativeAdLoader this$0;
    public AdEventReporter this_handleAssetsFetching;

    public HandleAssetsFetchingContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // By Kotlin coroutine convention, the sign bit of label tells handleAssetsFetching that
        // this is a resume and that its locals come from this object.
        this.label |= Integer.MIN_VALUE;
        Object handleAssetsFetching = this.this$0.handleAssetsFetching(null, null, null, 0L, this);
        // COROUTINE_SUSPENDED must reach the caller unchanged so the caller knows to wait; any
        // other value is passed through ResultBox.box first.
        return handleAssetsFetching == CoroutineSingletons.COROUTINE_SUSPENDED ? handleAssetsFetching : ResultBox.box(handleAssetsFetching);
    }
}
