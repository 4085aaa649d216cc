/*
 * Receives the result of showing the tools-tab native ad: on failure it hides the ad container and
 * clears the fragment's handle so a later loadNativeAd can create a new presenter, and on success
 * it only logs.
 */
package app.home;

import android.view.View;

import ad.appopen.AdManager;

public final class ToolsAdCallback implements AdManager.ShowCallback {
    public final ToolkitFragment toolsFragment;

    public ToolsAdCallback(ToolkitFragment fragment) {
        this.toolsFragment = fragment;
    }

    @Override
    public final void onAdFailed() {
        this.toolsFragment.adContainer.setVisibility(View.GONE);
        this.toolsFragment.nativeAdHandle = null;
    }

    @Override
    public final void onAdShowed() {
        ToolkitFragment.log.debug("native ad showed");
    }
}
