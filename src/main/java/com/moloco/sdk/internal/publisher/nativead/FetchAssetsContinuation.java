/*
 * Holds NativeAdLoader.fetchAssets state across a suspension: the loader, the AcmEvent, the asset
 * URL and the resumed result, with label recording where to continue.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 242, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends ContinuationImpl {
    public NativeAdLoader savedLoader;
    public AcmEvent acmData;
    public String assetUrl;
    public Object result;
    public int label;
    public final NativeAdLoader this$0;

    public FetchAssetsContinuation(NativeAdLoader nativeAdLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume under the Kotlin coroutine
        // convention, so fetchAssets takes its saved state from this object.
        this.label |= Integer.MIN_VALUE;
        // The callee's return value, including COROUTINE_SUSPENDED, goes back unchanged.
        return NativeAdLoader.fetchAssets(this.this$0, null, 0L, this);
    }
}
