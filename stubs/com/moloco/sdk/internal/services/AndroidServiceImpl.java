// Stand-in for the Moloco SDK's internal AndroidServiceImpl: service over the application context.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class AndroidServiceImpl implements AndroidService {
    public final Context context;

    public AndroidServiceImpl(Context context) {
        this.context = context;
    }
}
