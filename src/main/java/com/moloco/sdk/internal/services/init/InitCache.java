/*
 * Declares a suspending init cache: one call clears everything stored, and the other runs init for
 * a string key and mediation info.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitCache {
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object init(@NotNull String str, @NotNull MediationInfo mediationInfo, @NotNull ContinuationImpl continuation);
}
