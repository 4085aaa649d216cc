/*
 * Holds the suspended state of
 * CustomUserEventBuilderServiceImpl.userAdInteractionExtAsQueryParameter. invokeSuspend records
 * the awaited result and calls the method again with this continuation, so it resumes the same
 * invocation.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = {52}, m = "userAdInteractionExtAsQueryParameter")
public final class UserAdInteractionQueryContinuation extends ContinuationImpl {
    // Keeps the query parameter value alive while the method is suspended.
    public String queryParameter;
    public int resultFlags;
    public Object result;
    public final CustomUserEventBuilderServiceImpl service;

    public UserAdInteractionQueryContinuation(CustomUserEventBuilderServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The high bit of resultFlags marks the next entry into the method as a resumption.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.userAdInteractionExtAsQueryParameter(0L, null, null, this);
    }
}
