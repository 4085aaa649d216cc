/*
 * Packs two kinds of action in one Function0, chosen by the variant number: variant 0 runs a
 * Function0 only when an observable flag is true and returns Unit, and every other variant returns
 * ServiceProvider.R0 on the two stored objects.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;

import n00.ObservableValue;

public final class DispatchingAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public DispatchingAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        // The casts depend on the variant, so objects of the wrong kinds for the chosen variant
        // throw ClassCastException on invoke, not at construction.
        switch (variant) {
            case 0:
                {
                    ObservableValue enabled = (ObservableValue) first;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) second;
                    float size = PlaceholderResolver.DEFAULT_SIZE;
                    if ((Boolean) enabled.getValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                return ServiceProvider.R0((UnityAdsModule) first, (ServicesRegistry) second);
        }
    }
}
