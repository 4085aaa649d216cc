/*
 * When an ad fails to show on the device status screen, hides the native ad container and drops
 * the activity's reference to the native ad.
 */
package app.devicestatus.monitor;

import android.view.View;

import ad.appopen.AdManager;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

public final class ViewHideCallback implements AdManager.ShowCallback {
    public final DeviceStatusActivity activity;

    public ViewHideCallback(DeviceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        DeviceStatusActivity activity = this.activity;
        activity.nativeAdContainer.setVisibility(View.GONE);
        activity.nativeAd = null;
    }
}
