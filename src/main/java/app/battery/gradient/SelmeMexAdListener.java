/*
 * Holds one untyped target read per method. It can be a controller that receives forwarded
 * updates, a service key whose config is loaded from a dependency container, a scale type named in
 * the unsupported message, or the SelmeMex activity whose native ad is placed into its container
 * once loaded. Only the method that matches the stored target's type avoids ClassCastException.
 */
package app.battery.gradient;

import android.view.View;
import android.view.ViewGroup;

import antivirus.security.clean.master.battery.ora.R;

import app.ads2.NativeAdConfigFactory;

import ad.appopen.AdManager.NativeAdListener;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.ironsource.b7_2;
import com.ironsource.f7_2;

import common.Callback;

import app.core.ThLogger;

import selmemex.ui.listener.AdFailedToShowCallback;

import io.bidmachine.protobuf.rendering.Rendering;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import platform.ConfigLoader;
import platform.DependencyContainer;
import platform.ServiceKey;

/**
 * Forwards controller and component callbacks and shows the native ad of the SelmeMex
 * activity once it is loaded.
 */
public final class SelmeMexAdListener implements Callback, f7_2, NativeAdListener, ConfigLoader {

    public final Object target;

    public SelmeMexAdListener(Object target) {
        this.target = target;
    }

    @Override
    public void a(b7_2 update) {
        // The update is passed unchanged to a static method together with the target controller.
        com.ironsource.sdk.controller.v_2.d((com.ironsource.sdk.controller.v_2) target, update);
    }

    @Override
    public Object loadConfig(DependencyContainer container) {
        return RemoteConfigRegistrar.a((ServiceKey) target, container);
    }

    @Override
    public Object get() {
        return "Unsupported ScaleType - "
                + ((Rendering.Image.ScaleType) target).name();
    }

    @Override
    public void onNativeAdLoaded() {
        SelmeMexMainActivity selmeMexActivity = (SelmeMexMainActivity) target;
        ThLogger logger = SelmeMexMainActivity.LOG;
        // A finishing activity is left alone, so the ad is not attached to a closing screen.
        if (selmeMexActivity.isFinishing()) {
            return;
        }
        // The layout must contain ll_ad_container, because this path does no null check before
        // using the view.
        ViewGroup viewGroup = (ViewGroup) selmeMexActivity.findViewById(R.id.ll_ad_container);
        // The container is shown and the placeholder hidden before the ad is placed.
        viewGroup.setVisibility(View.VISIBLE);
        selmeMexActivity.adPlaceholder.setVisibility(View.GONE);
        // The ad is shown with a new config from the factory under scene "N_SelmeMex", with a
        // callback for show failures.
        selmeMexActivity.nativeAd.show(viewGroup, NativeAdConfigFactory.create(), "N_SelmeMex", new AdFailedToShowCallback());
    }
}
