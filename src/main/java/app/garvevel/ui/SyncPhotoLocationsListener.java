/*
 * Interstitial callback that passes the adapter's selected items to the presenter's cleanPhotos.
 * Both outcomes, a failed ad and a closed ad, make the same call, so the cleanup runs whether or
 * not the ad is shown.
 */
package app.garvevel.ui;

import android.app.Activity;

import app.util.InterstitialUtils;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class SyncPhotoLocationsListener implements InterstitialUtils.InterstitialCallback
{
    public final GarveVelMainActivity activity;
    
    public SyncPhotoLocationsListener(final GarveVelMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onAdFailed(final Activity activity) {
        final GarveVelMainActivity mainActivity = this.activity;
        mainActivity.presenterDelegate.getPresenter().cleanPhotos(mainActivity.adapter.getSelectedItems());
    }
    
    @Override
    public final void onClosed() {
        final GarveVelMainActivity activity = this.activity;
        activity.presenterDelegate.getPresenter().cleanPhotos(activity.adapter.getSelectedItems());
    }
}
