/*
 * Holds one untyped target and reads it according to the method called. It can be an event name
 * for the unsupported-event message, or signal callbacks handed to the mediation adapter with a
 * Unity ads token. It can also be the network speed test activity, whose native ad container is
 * revealed and filled once the ad loads. Only the method that matches the stored target's type
 * runs without ClassCastException.
 */
package app.battery.gradient;

import android.view.View;
import android.view.ViewGroup;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager.NativeAdListener;
import ad.appopen.NativeAdLayout;

import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.unity3d.ads.IUnityAdsTokenListener;

import common.Callback;

import io.bidmachine.protobuf.rendering.Rendering;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.screencheck.ui.view.PaletteView.ColorSelectListener;

import speedtest.AdShowCallback;

public final class NetworkSpeedAdListener implements Callback, IUnityAdsTokenListener, NativeAdListener, ColorSelectListener {

    public final Object target;

    public NetworkSpeedAdListener(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return "Unsupported EventName - "
                + ((Rendering.Phase.Event.EventName) target).name();
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityMediationAdapter.b((SignalCallbacks) target, token);
    }

    @Override
    public void onNativeAdLoaded() {
        NetworkSpeedTestMainActivity speedTestActivity = (NetworkSpeedTestMainActivity) target;
        int i = NetworkSpeedTestMainActivity.defaultIndex;
        ViewGroup viewById = (ViewGroup) speedTestActivity.findViewById(R.id.ll_ad_container);
        // If the activity's layout has no ad container, the loaded ad is left unshown and the
        // placeholder keeps its current visibility.
        if (viewById == null) {
            return;
        }
        // The placeholder is hidden before the container is shown and filled.
        speedTestActivity.nativeAdPlaceholder.setVisibility(View.GONE);
        viewById.setVisibility(View.VISIBLE);
        // The ad goes into the found container with layout view_ads_native_2 under scene
        // "N_NetworkSpeedTest", and the show callback receives both the activity and that
        // container.
        speedTestActivity.adHandle.show(viewById, new NativeAdLayout(R.layout.view_ads_native_2), "N_NetworkSpeedTest", new AdShowCallback(speedTestActivity, viewById));
    }
}
