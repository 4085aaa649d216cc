/*
 * Declares one suspending call that yields an identifier through the given continuation.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IdentifierSource {
    @Nullable
    Object getIdentifier(@NotNull ContinuationImpl continuation);
}
