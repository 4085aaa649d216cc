/*
 * Initialized with tag 0, so the held value is a CrashHandler assembled on first access.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

// 懒加载的崩溃处理实例
public final class CrashHolder {

    @NotNull
    public static final kotlin.Lazy crashReporter = kotlin.LazyKt.lazy(new CrashReporterFactory(0));
}
