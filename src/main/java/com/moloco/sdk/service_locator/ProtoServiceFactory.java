package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.proto.ProtoServiceImpl;

// 创建 ProtoServiceImpl 实例的工厂
public final class ProtoServiceFactory implements yz.a_2 {
    @Override
    public Object invoke() {
        // Takes no dependencies; every invoke returns a distinct ProtoServiceImpl.
        return new ProtoServiceImpl();
    }
}
