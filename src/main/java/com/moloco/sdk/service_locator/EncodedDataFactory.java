/*
 * For cmptime 0 returns a new EncodedDataServiceImpl over the Android context, and otherwise a
 * fixed message string. ServiceHolder.encodedDataService passes 0, and several other factories
 * reach it through getEncodedDataService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.EncodedDataServiceImpl;

public final class EncodedDataFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public EncodedDataFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new EncodedDataServiceImpl(AndroidContextProvider.getContext(null));
            default: return "data must be base64 encoded json";
        }
    }
}
