// Stand-in for the Moloco SDK's internal RenderService: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class RenderService {
    public final Context context;

    public RenderService(Context context) {
        this.context = context;
    }
}
