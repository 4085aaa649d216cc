// Stand-in for the Moloco SDK's internal DataServiceImpl: service over the application context, gives an empty snapshot.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class DataServiceImpl implements DataService {
    public final Context context;

    public DataServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public DataInfo invoke() {
        return new DataInfo();
    }
}
