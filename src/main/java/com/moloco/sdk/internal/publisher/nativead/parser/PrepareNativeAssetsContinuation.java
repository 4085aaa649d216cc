/*
 * Carries the paused state of prepareNativeAssets-exY8QGI, which its DebugMetadata lists with two
 * suspension points: the asset list, a holder object, a timeout, the latest resume value and a
 * label. On resume it saves the value, sets the sign bit of label and calls i_2.a with null, null,
 * 0 and itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspension.SuspendContinuation;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {37, 58}, m = "prepareNativeAssets-exY8QGI")
public final class PrepareNativeAssetsContinuation extends SuspendContinuation {
    public PrepareNativeAssetsContinuation(Continuation continuation2) {
        super(continuation2);
    }

    public List assets;
    public Object holder;
    public Object result;
    public int label;
    public long timeout;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return i_2.a(null, null, 0L, this);
    }
}
