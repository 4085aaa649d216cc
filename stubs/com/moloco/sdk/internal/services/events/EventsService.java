// Stand-in for the Moloco SDK's internal EventsService: ad event service.
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.internal.services.AndroidService;
import com.moloco.sdk.internal.services.ContextService;
import com.moloco.sdk.internal.services.CoreService;
import com.moloco.sdk.internal.services.DataService;
import com.moloco.sdk.internal.services.EncodedDataService;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventProvider;

public class EventsService {
    public final DataService dataService;
    public final CoreService coreService;
    public final EncodedDataService encodedDataService;
    public final AndroidService androidService;
    public final UserTrackerService userTrackerService;
    public final ContextService contextService;
    public final ProtoService protoService;
    public final CustomUserEventProvider customUserEventProvider;

    public EventsService(DataService dataService, CoreService coreService, EncodedDataService encodedDataService,
            AndroidService androidService, UserTrackerService userTrackerService, ContextService contextService,
            ProtoService protoService, CustomUserEventProvider customUserEventProvider) {
        this.dataService = dataService;
        this.coreService = coreService;
        this.encodedDataService = encodedDataService;
        this.androidService = androidService;
        this.userTrackerService = userTrackerService;
        this.contextService = contextService;
        this.protoService = protoService;
        this.customUserEventProvider = customUserEventProvider;
    }
}
