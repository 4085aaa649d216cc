// Stand-in for the Moloco SDK's InitManager: holds what the init request is built from.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.services.DataService;
import com.moloco.sdk.internal.services.EncodedDataService;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;

public class InitManager {
    public final EncodedDataService encodedDataService;
    public final DataService dataService;
    public final UserTrackerService userTrackerService;
    public final lx.c_2 httpClient;

    public InitManager(EncodedDataService encodedDataService, DataService dataService,
            UserTrackerService userTrackerService, lx.c_2 httpClient) {
        this.encodedDataService = encodedDataService;
        this.dataService = dataService;
        this.userTrackerService = userTrackerService;
        this.httpClient = httpClient;
    }
}
