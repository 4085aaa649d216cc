/*
 * Closes the antivirus main screen through finishActivity after an interstitial, whether or not
 * the ad was shown, so both outcomes lead to the same exit.
 */
package app.ui.listeners;

import android.app.Activity;

import app.util.InterstitialUtils;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class InterstitialCloseListener implements InterstitialUtils.InterstitialCallback {
    public final AntivirusMainActivity activity;
    public InterstitialCloseListener(AntivirusMainActivity activity) { this.activity = activity; }

    @Override
    public final void onAdShown() {
        this.activity.finishActivity();
    }

    @Override
    public final void onAdFailed(Activity activity) {
        this.activity.finishActivity();
    }
}
