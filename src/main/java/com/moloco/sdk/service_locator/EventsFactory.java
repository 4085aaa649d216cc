/*
 * Produces the shared custom user event state for EventsHolder.eventsProvider, setting its config
 * to the defaults before returning it.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.events.CustomUserEventState;
import com.moloco.sdk.internal.services.events.CustomUserEventStateDefaults;

public final class EventsFactory implements kotlin.jvm.functions.Function0{
    @Override
    public Object invoke() {
        CustomUserEventState eventState = new CustomUserEventState();
        eventState.config = CustomUserEventStateDefaults.DEFAULT;
        return eventState;
    }
}
