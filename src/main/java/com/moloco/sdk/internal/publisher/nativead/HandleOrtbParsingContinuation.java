/*
 * Carries NativeAdLoader.handleOrtbParsing across its suspension, keeping a saved state object, a
 * saved value and the resumed result, with label marking where to continue.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 175, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends ContinuationImpl {
    public Object savedState;
    public Object savedValue;
    public Object result;
    public int label;
    public final NativeAdLoader this$0;

    public HandleOrtbParsingContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit flags a resume by Kotlin coroutine convention, so handleOrtbParsing reads
        // its state from this object.
        this.label |= Integer.MIN_VALUE;
        Object handleOrtbParsing = NativeAdLoader.handleOrtbParsing(this.this$0, null, null, null, this);
        // Only a finished result goes through ResultBox.box; COROUTINE_SUSPENDED passes straight
        // back.
        return handleOrtbParsing == CoroutineSingletons.COROUTINE_SUSPENDED ? handleOrtbParsing : ResultBox.box(handleOrtbParsing);
    }
}
