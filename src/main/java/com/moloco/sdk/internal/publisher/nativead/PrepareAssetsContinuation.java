/*
 * Resumes NativeAdLoader.prepareAssets after a suspension, holding just the resumed result and
 * label.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 289, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader this$0;

    public PrepareAssetsContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the parsing and load continuations, this returns the callee's result unchanged
        // with no ResultBox.box step, whether or not it is COROUTINE_SUSPENDED.
        return this.this$0.prepareAssets(null, 0L, this);
    }
}
