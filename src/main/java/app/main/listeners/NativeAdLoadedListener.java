/*
 * Handles the loaded native ad for the main screen's exit reminder dialog. It hides the dialog's
 * loading view, makes the ad container visible and shows the dialog's native ad there under
 * placement N_AppExitDialog. The ad uses the config from NativeAdConfigFactory.create.
 */
package app.main.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.appopen.AdManager;
import app.ads2.NativeAdConfigFactory;
import ora.lib.main.ui.activity.BaseMainActivity;

public final class NativeAdLoadedListener implements AdManager.NativeAdListener
{
    public final BaseMainActivity.ExitReminderDialog fragment;
    public final RelativeLayout loadingView;
    public final ViewGroup adContainer;
    
    public NativeAdLoadedListener(final BaseMainActivity.ExitReminderDialog fragment, final RelativeLayout loadingView, final ViewGroup adContainer) {
        this.fragment = fragment;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
    }
    
    @Override
    public final void onNativeAdLoaded() {
        final BaseMainActivity.ExitReminderDialog fragment = this.fragment;
        final BaseMainActivity baseMainActivity = (BaseMainActivity)fragment.getActivity();
        // A lost or finishing activity leaves the views untouched and the ad unshown.
        if (baseMainActivity != null && !baseMainActivity.isFinishing()) {
            // The loading view leaves the layout before the ad container appears.
            this.loadingView.setVisibility(View.GONE);
            final ViewGroup adContainer = this.adContainer;
            adContainer.setVisibility(View.VISIBLE);
            fragment.nativeAd.show(adContainer, NativeAdConfigFactory.create(), "N_AppExitDialog", null);
        }
    }
}
