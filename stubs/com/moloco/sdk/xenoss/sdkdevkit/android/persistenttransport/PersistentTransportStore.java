// Stand-in for the Moloco SDK's internal PersistentTransportStore: on-disk queue of unsent events.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import android.content.Context;

public class PersistentTransportStore {
    public final Context context;

    public PersistentTransportStore(Context context) {
        this.context = context;
    }
}
