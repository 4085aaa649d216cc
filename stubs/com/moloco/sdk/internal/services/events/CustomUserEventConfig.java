// Stand-in for the Moloco SDK's internal CustomUserEventConfig: custom user event settings.
package com.moloco.sdk.internal.services.events;

public class CustomUserEventConfig {
    public final String appPIAOptional;
    public final String selfPIAOptional;
    public final boolean user18;
    public final boolean iapEligible;

    public CustomUserEventConfig(String appPIAOptional, String selfPIAOptional, boolean user18, boolean iapEligible) {
        this.appPIAOptional = appPIAOptional;
        this.selfPIAOptional = selfPIAOptional;
        this.user18 = user18;
        this.iapEligible = iapEligible;
    }
}
