// Stand-in for the Moloco SDK's internal CustomUserEventProvider: gives the custom user event settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface CustomUserEventProvider {
}
