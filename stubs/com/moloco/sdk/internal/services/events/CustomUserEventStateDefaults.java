// Stand-in for the Moloco SDK's internal CustomUserEventStateDefaults: default custom user event settings.
package com.moloco.sdk.internal.services.events;

public final class CustomUserEventStateDefaults {
    public static final CustomUserEventConfig DEFAULT = new CustomUserEventConfig("", "", false, false);

    private CustomUserEventStateDefaults() {
    }
}
