/*
 * Declares a suspending call that takes a string, optional mediation info and a metrics recorder,
 * and finishes through the given continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitApi {
    /**
     * Under the coroutine convention, this may return the suspension marker rather than a result.
     */
    @Nullable
    Object invoke(@NotNull String str, @Nullable MediationInfo mediationInfo, @NotNull MetricsRecorder recorder, @NotNull ContinuationImpl continuation);
}
