// Stand-in for the Moloco SDK's internal PageStartedService: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class PageStartedService {
    public final Context context;

    public PageStartedService(Context context) {
        this.context = context;
    }
}
