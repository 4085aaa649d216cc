/*
 * Follows the pre-scan interstitial. When the ad shows, it marks the prepare-scan screen ready;
 * when the ad fails, it moves straight on to the engine-ready screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.util.InterstitialUtils;
import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class EngineReadyAdCallback implements InterstitialUtils.InterstitialCallback {
    public final PrepareScanVirusActivity activity;
    public EngineReadyAdCallback(PrepareScanVirusActivity activity) { this.activity = activity; }

    @Override
    public final void onAdShown() {
        activity.scanReady = true;
    }

    @Override
    public final void onAdFailed(Activity activity) {
        PrepareScanVirusActivity.logger.d("==> onAdFailedToShow", null);
        // The Intent is built from the activity passed to the callback, but the start and finish
        // go through the stored prepare-scan activity, so the new screen replaces it.
        Intent intent = new Intent(activity, AntivirusEngineReadyActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
