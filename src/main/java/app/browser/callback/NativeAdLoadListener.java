/*
 * Once a native ad has loaded, shows it in the browser home view's ad container with a fixed
 * layout and scene name. An AdShowListener is passed in to handle the outcome of the show.
 */
package app.browser.callback;

import ad.appopen.AdManager;
import ad.appopen.NativeAdLayout;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

import app.core.ThLogger;

public final class NativeAdLoadListener implements AdManager.NativeAdListener {
    public final WebBrowserHomeView browser;
    public final FragmentActivity activity;

    public NativeAdLoadListener(WebBrowserHomeView browser, FragmentActivity activity) {
        this.browser = browser;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        ThLogger thLog = WebBrowserHomeView.LOGGER;
        // The ad is dropped if the activity is finishing or the view no longer wants ads; a null
        // presenter also means nothing is shown.
        if (!this.activity.isFinishing() && browser.shouldShowAd()) {
            AdManager.NativeAdPresenter presenter = browser.nativeAdPresenter;
            if (presenter != null) {
                presenter.show(browser.adContainer, new NativeAdLayout(R.layout.view_ads_native_4), "N_ObleBexHome", new AdShowListener(browser));
            }
        }
    }
}
