/*
 * Interstitial callback for PrepareScanJunkActivity. When the ad shows, it only sets pendingScan
 * and leaves the next step to the activity; when the ad fails, it moves straight on to
 * ScanJunkActivity itself and finishes the preparing screen.
 */
package ui.mireria.listeners;

import android.app.Activity;
import android.content.Intent;

import app.util.InterstitialUtils;

import junkscan.JunkPackageScanner;

import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

import common.utils.DeepLinkRouter;

public final class ScanAdCallback implements InterstitialUtils.InterstitialCallback {

    public final PrepareScanJunkActivity activity;
    public final JunkPackageScanner tracker;

    public ScanAdCallback(PrepareScanJunkActivity activity, JunkPackageScanner tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public void onAdShown() {
        this.activity.pendingScan = true;
    }

    @Override
    public void onAdFailed(Activity adActivity) {
        PrepareScanJunkActivity.LOG.error("==> onAdFailedToShow", null);

        // The intent is built on the activity passed to onAdFailed, which may differ from the
        // stored activity that gets finished.
        Intent intent = new Intent(adActivity, ScanJunkActivity.class);
        DeepLinkRouter.getInstance().register(this.tracker, "mireria://junkfinder");
        adActivity.startActivity(intent);
        this.activity.finish();
    }
}
