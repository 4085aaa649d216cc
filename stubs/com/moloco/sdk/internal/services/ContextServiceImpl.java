// Stand-in for the Moloco SDK's internal ContextServiceImpl: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class ContextServiceImpl implements ContextService {
    public final Context context;

    public ContextServiceImpl(Context context) {
        this.context = context;
    }
}
