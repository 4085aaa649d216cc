package fenbevex;

import android.app.Activity;

import app.util.InterstitialUtils;

/** Closes the screen once the leaving interstitial has been shown or has failed. */
public final class FinishAfterAdCallback implements InterstitialUtils.InterstitialCallback {
    public final Activity activity;

    public FinishAfterAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        activity.finish();
    }

    @Override
    public void onAdFailed(Activity failedActivity) {
        activity.finish();
    }
}
