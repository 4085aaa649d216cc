/*
 * Runs one of three deferred actions, chosen by the integer kind and each casting the same untyped
 * target. Kind 0 attaches a HostLifecycleObserver to a LifecycleHost's lifecycle. Kind 1 calls b
 * on a j2_2's ad show listener when one is set. Any other kind returns ServiceProvider.K0 for a
 * UnityAdsModule.
 */
package app.ads.support;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j2_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LifecycleHost owner = (LifecycleHost) this.target;
                owner.getLifecycle().a(new HostLifecycleObserver(owner));
                return Unit.INSTANCE;
            case 1:
                o_2 adShowListener = ((j2_2) this.target).getAdShowListener();
                if (adShowListener != null) {
                    adShowListener.b();
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 lands here, so the target must be a UnityAdsModule
                // or the cast throws.
                return ServiceProvider.K0((UnityAdsModule) this.target);
        }
    }
}
