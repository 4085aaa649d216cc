/*
 * One Function0 with two behaviours picked by variant: 0 returns the Boolean read from an
 * AppParamsSource, failing on null, and any other value returns ServiceProvider.g3 on the stored
 * object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import m0.AppParamsSource;

public final class ProviderSwitch implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object source;

    /**
     * The constructor takes the source before the variant, the reverse of the other
     * variant-switching classes here.
     */
    public ProviderSwitch(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Boolean value = (Boolean) ((AppParamsSource) this.source).getValue();
                    value.getClass();
                    return value;
                }
            default:
                return ServiceProvider.g3((UnityAdsModule) this.source);
        }
    }
}
