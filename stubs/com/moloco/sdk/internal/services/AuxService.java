// Stand-in for the Moloco SDK's internal AuxService: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class AuxService {
    public final Context context;

    public AuxService(Context context) {
        this.context = context;
    }
}
