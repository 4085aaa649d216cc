/*
 * SdkServiceHolder.gatewayService passes tag 0, so that lazy holds an IlrdService over
 * AndroidContextProvider.getContext(null).
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.ilrd.IlrdService;

// tag 为 0 时创建 IlrdService 实例，否则返回固定字符串
public final class IlrdFactory implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public IlrdFactory(int clickTime) {
        this.tag = clickTime;
    }
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                return new IlrdService(AndroidContextProvider.getContext(null));
            default:
                // The message is returned as a value, not thrown.
                return "Can't open url because webView wasn't clicked";
        }
    }
}
