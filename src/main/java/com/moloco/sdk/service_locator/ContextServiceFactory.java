/*
 * Each invoke builds a new instance around AndroidContextProvider.getContext(null);
 * CoreServices.contextService wraps it in a lazy, so callers share a single one.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.ContextServiceImpl;

// 创建 ContextServiceImpl 实例的工厂
public final class ContextServiceFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new ContextServiceImpl(AndroidContextProvider.getContext(null));
    }
}
