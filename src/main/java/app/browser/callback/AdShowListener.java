/*
 * Shows or hides the browser home view's ad wrapper depending on how the ad show went: a failure
 * logs and hides it.
 */
package app.browser.callback;

import android.view.View;

import ad.appopen.AdManager;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

public final class AdShowListener implements AdManager.ShowCallback {
    public final WebBrowserHomeView browser;

    public AdShowListener(WebBrowserHomeView browser) {
        this.browser = browser;
    }
    @Override
    public void onAdFailed() {
        WebBrowserHomeView.LOGGER.error("==> onAdFailedToShow", null);
        browser.adWrapperView.setVisibility(View.GONE);
    }

    @Override
    public void onAdShowed() {
        // Checked again at show time, so the view can still refuse ads; if it does, the wrapper's
        // visibility is left unchanged.
        if (browser.shouldShowAd()) {
            browser.adWrapperView.setVisibility(View.VISIBLE);
        }
    }
}
