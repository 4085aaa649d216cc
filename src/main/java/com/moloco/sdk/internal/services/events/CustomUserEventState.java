/*
 * Answers the UserEventConfigService getters from one snapshot object, which configure() stores.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventConfigService;

import org.jetbrains.annotations.NotNull;

public final class CustomUserEventState implements UserEventConfigService {
    @NotNull
    public CustomUserEventConfig config;

    @Override
    public final void configure(@NotNull String appPIAOptional, @NotNull String selfPIAOptional, boolean bUser18, boolean bIsIAPEligible) {
        // Each call replaces the whole snapshot; values from an earlier call are not merged in.
        this.config = new CustomUserEventConfig(appPIAOptional, selfPIAOptional, bUser18, bIsIAPEligible);
    }

    @Override
    public final boolean isIAPEligible() {
        return this.config.iapEligible;
    }

    @Override
    public final boolean isUser18() {
        return this.config.user18;
    }

    @Override
    @NotNull
    public final String getAppPIAOptional() {
        return this.config.appPIAOptional;
    }

    @Override
    @NotNull
    public final String getSelfPIAOptional() {
        return this.config.selfPIAOptional;
    }
}
