/*
 * Stores the paused state of prepareVideoAsset-exY8QGI, which its DebugMetadata lists with two
 * suspension points. That state is the video asset, a vastModel of type vast.i_2, a timeout, the
 * resume value and a label. invokeSuspend saves the value, sets the sign bit of label and
 * re-enters the parser's i_2.d with null, null, 0 and this continuation.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspension.SuspendContinuation;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {148, 155}, m = "prepareVideoAsset-exY8QGI")
public final class PrepareVideoAssetContinuation extends SuspendContinuation {
    public com.moloco.sdk.internal.publisher.nativead.model.a_2.a_3.d_2 videoAsset;
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i_2 vastModel;
    public long timeout;
    public Object result;
    public int label;

    public PrepareVideoAssetContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return i_2.d(null, null, 0L, this);
    }
}
