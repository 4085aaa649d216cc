package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInternal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceLocator {
    @NotNull
    public static final ServiceLocator instance = new ServiceLocator();
    @NotNull
    public static final jz.u_2 initService = jz.l.b(new InitServiceFactory(0));   // 返回 InitService 的一个实例
    @NotNull
    public static final jz.u_2 initManager = jz.l.b(new InitConfigFactory(0));  // 返回 InitManager 类型的一个实例
    @NotNull
    public static final jz.u_2 lazyService = jz.l.b(new InitCachIFactory());
    /**
     * Volatile, so a write on one thread is seen by reads on others; null until assigned.
     */
    @Nullable
    public static volatile SdkInternal sdkInstance;  // 供内部使用的实例
}
