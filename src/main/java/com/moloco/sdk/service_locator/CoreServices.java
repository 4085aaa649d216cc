/*
 * Groups shared services that are built lazily: each field runs its factory on first getValue and
 * then returns the same object, and the getters cast that object to the type callers expect.
 * EventsHolder and CrashReporterFactory pull from here, so a first use can cascade through several
 * factories.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.InternalService;
import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.SimpleService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;

import org.jetbrains.annotations.NotNull;

public final class CoreServices {
    @NotNull
    public static final kotlin.Lazy simpleService = kotlin.LazyKt.lazy(new EmptyServiceFactory()); // 返回 SimpleServiceImpl 实例

    @NotNull
    public static final kotlin.Lazy protoService = kotlin.LazyKt.lazy(new ProtoServiceFactory());  // proto 包的服务
    @NotNull
    public static final kotlin.Lazy contextService = kotlin.LazyKt.lazy(new ContextServiceFactory());  // 返回 ContextServiceImpl 实例
    @NotNull
    public static final kotlin.Lazy internalService = kotlin.LazyKt.lazy(new InternalFactory());  // 返回 InternalServiceImpl 实例
    /**
     * Initialized from ActivityManagerFactory with argument 0.
     */
    @NotNull
    public static final kotlin.Lazy featureService = kotlin.LazyKt.lazy(new ActivityManagerFactory(0));

    /**
     * Unlike the lazy fields, builds a fresh AdRenderer over the Android context on every call.
     */
    @NotNull
    public static final AdRenderer createRenderer() {
        return new AdRenderer(AndroidContextProvider.getContext(null));
    }

    @NotNull
    public static final SimpleService getSimpleService() {
        return (SimpleService) simpleService.getValue();
    }

    @NotNull
    public static final InternalService getInternalService() {
        return (InternalService) internalService.getValue();
    }
}
