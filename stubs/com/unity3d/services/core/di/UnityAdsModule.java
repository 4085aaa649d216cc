// Stand-in for the Unity Ads SDK's DI module: owns the registry that its service factories fill.
package com.unity3d.services.core.di;

public final class UnityAdsModule {
    public final ServicesRegistry registry;

    public UnityAdsModule() {
        this(new ServicesRegistry());
    }

    public UnityAdsModule(ServicesRegistry registry) {
        this.registry = registry;
    }
}
