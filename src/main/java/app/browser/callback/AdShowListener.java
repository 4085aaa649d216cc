package app.browser.callback;

import android.view.View;

import ad.appopen.AdManager;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

/**
 * Ties the visibility of the ad wrapper to how the show attempt ended.
 */
public final class AdShowListener implements AdManager.ShowCallback {
    public final WebBrowserHomeView browser;

    public AdShowListener(WebBrowserHomeView browser) {
        this.browser = browser;
    }
    @Override
    public void onAdFailed() {
        WebBrowserHomeView.LOGGER.error("==> onAdFailedToShow", null);
        final WebBrowserHomeView ctx = browser;
        // A failed show always hides the wrapper.
        ctx.adWrapperView.setVisibility(View.GONE);
    }

    @Override
    public void onAdShowed() {
        final WebBrowserHomeView ctx = browser;
        // The wrapper only becomes visible if shouldShowAd() still holds when the ad shows.
        if (ctx.shouldShowAd()) {
            ctx.adWrapperView.setVisibility(View.VISIBLE);
        }
    }
}
