/*
 * Declares a suspending parse of a bid response string; the Object result may be the
 * COROUTINE_SUSPENDED marker.
 */
package com.moloco.sdk.internal.ortb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface BidResponseParser {
    @Nullable
    Object parse(@NotNull String str, @NotNull ContinuationImpl suspendContinuation);
}
