/*
 * When the tools-tab native ad loads, it shows the ad container, hides the placeholder and shows
 * the ad into that container with the view_ads_native_2 layout under scene N_ToolsTab. It reads
 * the handle that loadNativeAd stored and passes a ToolsAdCallback for the result.
 */
package app.home;

import android.view.View;

import ad.appopen.AdManager;
import ad.appopen.NativeAdLayout;

import antivirus.security.clean.master.battery.ora.R;

public final class ToolsAdLoadListener implements AdManager.NativeAdListener {
    public final ToolkitFragment toolsFragment;

    public ToolsAdLoadListener(ToolkitFragment fragment) {
        this.toolsFragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded() {
        this.toolsFragment.adContainer.setVisibility(View.VISIBLE);
        this.toolsFragment.nativeAdPlaceholder.setVisibility(View.GONE);
        this.toolsFragment.nativeAdHandle.show(this.toolsFragment.adContainer,
                new NativeAdLayout(R.layout.view_ads_native_2), "N_ToolsTab", new ToolsAdCallback(this.toolsFragment));
    }
}
