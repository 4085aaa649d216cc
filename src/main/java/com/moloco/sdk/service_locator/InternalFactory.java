/*
 * CoreServices.internalService runs it once, and getInternalService casts the shared result to
 * InternalService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.InternalServiceImpl;

// 创建 InternalServiceImpl 实例的工厂
public final class InternalFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new InternalServiceImpl();
    }
}
