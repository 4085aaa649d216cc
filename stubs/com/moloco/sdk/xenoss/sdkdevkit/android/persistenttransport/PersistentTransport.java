// Stand-in for the Moloco SDK's internal PersistentTransport: event transport over the on-disk queue (sends nothing).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public class PersistentTransport implements TransportService {
    public final Object store;

    public PersistentTransport(Object store) {
        this.store = store;
    }
}
