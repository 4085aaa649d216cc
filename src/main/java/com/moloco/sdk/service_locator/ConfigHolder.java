/*
 * Shares one ConfigServiceImpl, built on first getValue; MediaConfigFactory reads configs from it.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {

    @NotNull
    public static final kotlin.Lazy config = kotlin.LazyKt.lazy(new ConfigFactory(0));

}
