// Stand-in for the Moloco SDK's internal CoreServiceImpl: core service over the context and the encoded data.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class CoreServiceImpl implements CoreService {
    public final Context context;
    public final EncodedDataService encodedDataService;

    public CoreServiceImpl(Context context, EncodedDataService encodedDataService) {
        this.context = context;
        this.encodedDataService = encodedDataService;
    }
}
