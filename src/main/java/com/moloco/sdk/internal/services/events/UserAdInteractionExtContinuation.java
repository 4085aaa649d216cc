/*
 * Holds the suspended state of CustomUserEventBuilderServiceImpl.userAdInteractionExt as a Kotlin
 * coroutine continuation. The fields keep the interaction data, timestamp, builder interaction and
 * service across a suspension. When the awaited work finishes, invokeSuspend stores the result and
 * calls the method again with this object, so the same invocation resumes.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.ParameterResolver;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = {67}, m = "userAdInteractionExt")
public final class UserAdInteractionExtContinuation extends ContinuationImpl {
    // The three InteractionData fields, together with interaction, timestamp and service, are
    // filled by the owning method before it suspends and read back after it resumes.
    public ParameterResolver.InteractionData firstInteraction;
    public Object result;
    public long timestamp;
    public UserEventBuilder.AdInteraction interaction;
    public ParameterResolver.InteractionData secondInteraction;
    public ParameterResolver.InteractionData thirdInteraction;
    public CustomUserEventBuilderServiceImpl service;
    public final CustomUserEventBuilderServiceImpl outerService;
    public int resultFlags;

    public UserAdInteractionExtContinuation(CustomUserEventBuilderServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.outerService = service;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming. Under the Kotlin coroutine
        // convention, this lets the callee tell a resume apart from a new call that reuses the
        // object.
        this.resultFlags |= Integer.MIN_VALUE;
        // The result of this call goes back to the coroutine machinery, which may be the
        // suspension marker if the method suspends again.
        return this.outerService.userAdInteractionExt(0L, null, this);
    }
}
