/*
 * Holds lazies used during initialization and the current SdkInternal.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInternal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceLocator {
    /**
     * Single shared instance; every field is static, so this object carries no state itself.
     */
    @NotNull
    public static final ServiceLocator instance = new ServiceLocator();
    @NotNull
    public static final kotlin.Lazy initService = kotlin.LazyKt.lazy(new InitServiceFactory(0));   // 返回 InitService 的一个实例
    @NotNull
    public static final kotlin.Lazy initManager = kotlin.LazyKt.lazy(new InitConfigFactory(0));  // 返回 InitManager 类型的一个实例
    @NotNull
    public static final kotlin.Lazy lazyService = kotlin.LazyKt.lazy(new InitCacheFactory());
    /**
     * Volatile, so a value written on one thread is seen by readers on others; it stays null until
     * something assigns it.
     */
    @Nullable
    public static volatile SdkInternal sdkInstance;  // 供内部使用的实例
}
