// Stand-in for the Moloco SDK's internal PageService: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class PageService {
    public final Context context;

    public PageService(Context context) {
        this.context = context;
    }
}
