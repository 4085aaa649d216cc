// Stand-in for the Moloco SDK's internal EncodedDataServiceImpl: service over the application context, gives an empty snapshot.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class EncodedDataServiceImpl implements EncodedDataService {
    public final Context context;

    public EncodedDataServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public EncodedData invoke() {
        return new EncodedData();
    }
}
