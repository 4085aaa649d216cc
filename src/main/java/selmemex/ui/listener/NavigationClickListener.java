/*
 * Routes a navigation click from one of three screens, picked by type. The main game screen opens
 * the add-game screen, while the speed-test preparation and developer screens simply close
 * themselves.
 */
package selmemex.ui.listener;

import android.content.Intent;
import android.view.View;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;
import ora.lib.alvavel.ui.activity.AlvaVelDeveloperActivity;

/**
 * type 0 opens AddGameActivity, 1 closes PrepareNetworkSpeedTestActivity, and any other value
 * closes AlvaVelDeveloperActivity. The activity passed in must match the type, or the cast
 * throws ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final AppBaseActivity activity;

    public NavigationClickListener(AppBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) activity;
                ThLogger log = SelmeMexMainActivity.LOG;
                selmeMexMainActivity.getClass();
                // A plain explicit intent, with no extras or flags, starts the add-game screen on
                // top of the main screen.
                selmeMexMainActivity.startActivity(new Intent(selmeMexMainActivity, AddGameActivity.class));
                return;
            case 1:
                PrepareNetworkSpeedTestActivity prepareNetworkSpeedTestActivity = (PrepareNetworkSpeedTestActivity) activity;
                int i2 = PrepareNetworkSpeedTestActivity.defaultIndex;
                // Closing returns to whatever screen lies below in the task.
                prepareNetworkSpeedTestActivity.finish();
                return;
            default:
                AlvaVelDeveloperActivity alvaVelDeveloperActivity = (AlvaVelDeveloperActivity) activity;
                int i4 = AlvaVelDeveloperActivity.DEFAULT_FLAG;
                // Same as type 1 but for the developer screen; every type other than 0 and 1 ends
                // here.
                alvaVelDeveloperActivity.finish();
                return;
        }
    }
}
