/*
 * Declares scheduling at a time given in milliseconds, either on its own or with a supplied
 * ScheduledTask.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitScheduler {
    @Nullable
    Unit scheduleAt(long timeMillis);

    @Nullable
    Unit scheduleWith(@NotNull ScheduledTask scheduledTask, long timeMillis);
}
