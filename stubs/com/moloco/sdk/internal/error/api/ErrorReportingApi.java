// Stand-in for the Moloco SDK's internal ErrorReportingApi: error upload API over the event transport.
package com.moloco.sdk.internal.error.api;

import com.moloco.sdk.internal.services.SimpleService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

public class ErrorReportingApi {
    public final SimpleService simpleService;
    public final PersistentTransport transport;

    public ErrorReportingApi(SimpleService simpleService, PersistentTransport transport) {
        this.simpleService = simpleService;
        this.transport = transport;
    }
}
