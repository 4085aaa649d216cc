/*
 * Show callback for the native app-open activity: a failed show clears the activity's nativeAd,
 * and a successful show only writes a debug log line.
 */
package listeners;

import ad.appopen.AdManager;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;

public final class AdCloseListener implements AdManager.ShowCallback {

    public final NativeAppOpenActivity activity;

    public AdCloseListener(NativeAppOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        activity.nativeAd = null;
    }

    @Override
    public final void onAdShowed() {
        NativeAppOpenActivity.LOG.debug("native ad showed");
    }
}
