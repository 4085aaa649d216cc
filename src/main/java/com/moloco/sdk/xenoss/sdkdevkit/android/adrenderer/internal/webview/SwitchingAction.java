/*
 * Holds one of two actions selected by variant: 0 treats first as an observable flag and second as
 * a Function0 run only when the flag is true, returning Unit; any other variant returns
 * ServiceProvider.S on first and second cast to the module and registry types.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;

import n00.ObservableValue;

public final class SwitchingAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public SwitchingAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ObservableValue enabled = (ObservableValue) this.first;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                    // A null flag value throws on unboxing rather than skipping the action.
                    if ((Boolean) enabled.getValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                return ServiceProvider.S((UnityAdsModule) this.first, (ServicesRegistry) this.second);
        }
    }
}
