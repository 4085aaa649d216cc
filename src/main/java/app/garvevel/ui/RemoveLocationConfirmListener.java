/*
 * Handles the Remove button of the remove-location dialog. It dismisses the dialog, shows an
 * interstitial with loading under the "I_GarveVel" key, and leaves the cleanup to
 * SyncPhotoLocationsListener, which runs once the ad closes or fails.
 */
package app.garvevel.ui;

import android.content.DialogInterface;

import app.lifecycle.Analytics;
import app.util.InterstitialUtils;

import java.util.HashMap;

import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class RemoveLocationConfirmListener implements DialogInterface.OnClickListener
{
    public final GarveVelMainActivity activity;
    
    public RemoveLocationConfirmListener(final GarveVelMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        final GarveVelMainActivity activity = this.activity;
        InterstitialUtils.showInterstitialWithLoading(activity, "I_GarveVel", new SyncPhotoLocationsListener(activity));
        final Analytics analytics = Analytics.getInstance();
        final HashMap<String, Object> values = new HashMap<>();
        // The event records how many items are selected at the moment Remove is tapped.
        values.put("count", activity.adapter.getSelectedItems().size());
        analytics.sendEvent("ACT_GarveVelRemoveLocationInfo", values);
    }
}
