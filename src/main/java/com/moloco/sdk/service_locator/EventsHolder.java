/*
 * Holds the user-tracking and custom-event lazies and assembles EventsService from them plus
 * services in ServiceHolder, TransportHolder and CoreServices.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.AndroidService;
import com.moloco.sdk.internal.services.ContextService;
import com.moloco.sdk.internal.services.CoreService;
import com.moloco.sdk.internal.services.events.EventsService;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventProvider;

import org.jetbrains.annotations.NotNull;

public final class EventsHolder {

    /**
     * Repository lazy from UserTrackerFactory; userTrackerEventProvider reads it, so this one
     * initializes first.
     */
    @NotNull
    public static final kotlin.Lazy userTrackerProvider = kotlin.LazyKt.lazy(new UserTrackerFactory());
    /**
     * Service lazy wrapping the repository above; shared by createEventsService and
     * InitConfigFactory.
     */
    @NotNull
    public static final kotlin.Lazy userTrackerEventProvider = kotlin.LazyKt.lazy(new UserTrackerEventFactory());

    @NotNull
    public static final kotlin.Lazy eventsProvider = kotlin.LazyKt.lazy(new EventsFactory());

    /**
     * Builds a new EventsService on each call rather than caching one. Its arguments are evaluated
     * left to right, forcing each listed lazy to initialize on first use.
     */
    @NotNull
    public static final EventsService createEventsService() {
        return new EventsService(ServiceHolder.getDataService(), (CoreService) TransportHolder.coreService.getValue(), ServiceHolder.getEncodedDataService(), (AndroidService) ServiceHolder.androidService.getValue(), (UserTrackerService) userTrackerEventProvider.getValue(),
                (ContextService) CoreServices.contextService.getValue(), (ProtoService) CoreServices.protoService.getValue(), (CustomUserEventProvider) eventsProvider.getValue());
    }
}
