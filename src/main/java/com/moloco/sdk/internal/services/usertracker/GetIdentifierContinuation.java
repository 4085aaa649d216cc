/*
 * Holds the suspended state of UserTrackerServiceImpl.getIdentifier, which has three suspension
 * points. key and identifier carry values between those points, and invokeSuspend re-enters
 * getIdentifier with this object once the awaited result arrives.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl", f = "UserTrackerService.kt", l = {48, 33, 36}, m = "getIdentifier")
public final class GetIdentifierContinuation extends ContinuationImpl {
    // key and identifier are typed Object, so the resumed method casts them back.
    public Object key;
    public final UserTrackerServiceImpl service;
    public Object identifier;
    public int resultFlags;
    public Object result;

    public GetIdentifierContinuation(UserTrackerServiceImpl userTrackerServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.service = userTrackerServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the high bit marks this entry as a resume, not a fresh call.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.getIdentifier(this);
    }
}
