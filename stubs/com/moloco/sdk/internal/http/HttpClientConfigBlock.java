// Stand-in for the Moloco SDK's HTTP client configuration block: sets the client up from the device and app data.
package com.moloco.sdk.internal.http;

import com.moloco.sdk.internal.services.DataInfo;
import com.moloco.sdk.internal.services.EncodedData;

public class HttpClientConfigBlock implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final DataInfo dataInfo;
    public final EncodedData encodedData;

    public HttpClientConfigBlock(int kind, DataInfo dataInfo, EncodedData encodedData) {
        this.kind = kind;
        this.dataInfo = dataInfo;
        this.encodedData = encodedData;
    }

    @Override
    public kotlin.Unit invoke(Object config) {
        return kotlin.Unit.INSTANCE;
    }
}
