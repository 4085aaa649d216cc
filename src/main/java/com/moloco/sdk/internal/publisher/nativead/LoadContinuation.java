/*
 * Resumes NativeAdLoader.load after a suspension; it stores only the resumed result and label.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 99, m = "load-BWLJW6A")
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader this$0;

    public LoadContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flagging the sign bit of label marks this as a resume, so load continues from the state
        // held in this object.
        this.label |= Integer.MIN_VALUE;
        Object load = this.this$0.load(null, null, null, this);
        // The suspension marker is returned unchanged; any other value passes through
        // ResultBox.box.
        return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : ResultBox.box(load);
    }
}
