/*
 * Holds the suspended state of the prepareImageAsset function that its DebugMetadata names: the
 * image asset being prepared, the last resume value and a label. Resuming stores the value, sets
 * the sign bit of label and re-enters i_2.c with null, null and this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspension.SuspendContinuation;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {113}, m = "prepareImageAsset")
public final class PrepareImageAssetContinuation extends SuspendContinuation {
    public com.moloco.sdk.internal.publisher.nativead.model.a_2.a_3.b_2 imageAsset;
    public Object result;
    public int label;

    public PrepareImageAssetContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return i_2.c(null, null, this);
    }
}
