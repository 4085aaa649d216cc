/*
 * With tag 0, builds an HttpClientConfigBlock from values read from the data and encoded-data
 * services and passes it to lx.i_2.a. Any other tag returns HandleInvocationsFromAdViewer.r().
 * TransportHolder.httpClient uses tag 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.http.HttpClientConfigBlock;
import com.moloco.sdk.internal.services.DataInfo;
import com.moloco.sdk.internal.services.EncodedData;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

// tag 为 0 时创建 HTTP 客户端
public final class HttpClientFactory implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public HttpClientFactory(int clickTime) {
        this.tag = clickTime;
    }
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                DataInfo dataService =  ServiceHolder.getDataService().invoke();  // 取出其中一个服务的数据
                EncodedData encodedDataService =  ServiceHolder.getEncodedDataService().invoke();  // 取出其中一个服务的数据
                // Both values are read once, at the moment the client is built, and the leading 0
                // is passed as is.
                return lx.i_2.a(new HttpClientConfigBlock(0, dataService, encodedDataService));

            default:
                return HandleInvocationsFromAdViewer.r();
        }
    }
}
