// Stand-in for the Moloco SDK's internal UserEventConfigService: custom user event settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface UserEventConfigService extends CustomUserEventProvider {
    void configure(String appPIAOptional, String selfPIAOptional, boolean user18, boolean iapEligible);

    boolean isIAPEligible();

    boolean isUser18();

    String getAppPIAOptional();

    String getSelfPIAOptional();
}
