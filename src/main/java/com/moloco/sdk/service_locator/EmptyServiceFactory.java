/*
 * CoreServices.simpleService runs this once and shares the result; direct invoke calls build a
 * fresh SimpleServiceImpl each time.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.SimpleServiceImpl;

// 创建 SimpleServiceImpl 实例的工厂
public final class EmptyServiceFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new SimpleServiceImpl();
    }
}
