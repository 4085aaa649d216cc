/*
 * Receives the interstitial ad result for the recycle bin screen and calls finishActivity whether
 * the ad was shown or failed, so the screen closes in both outcomes.
 */
package listeners3;

import android.app.Activity;

import app.util.InterstitialUtils;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

public final class RecycleBinCleanCallback implements InterstitialUtils.InterstitialCallback {
    public final FenbeVexRecycleBinActivity activity;

    public RecycleBinCleanCallback(FenbeVexRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShown() {
        int i = FenbeVexRecycleBinActivity.STATE_NONE;
        this.activity.finishActivity();
    }

    @Override
    public final void onAdFailed(Activity activity) {
        int i = FenbeVexRecycleBinActivity.STATE_NONE;
        this.activity.finishActivity();
    }
}
