/*
 * CoreServices.protoService runs this once and shares the result; EventsHolder passes it into each
 * EventsService it builds.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.proto.ProtoServiceImpl;

// 创建 ProtoServiceImpl 实例的工厂
public final class ProtoServiceFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new ProtoServiceImpl();
    }
}
