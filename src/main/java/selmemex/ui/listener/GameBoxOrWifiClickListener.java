/*
 * Handles a click by type. From the main game screen it opens the game box screen; on the
 * speed-test preparation screen it either warns that Wi-Fi is unavailable or starts the test.
 */
package selmemex.ui.listener;

import android.content.Intent;
import android.view.View;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.selmemex.ui.activity.GameBoxActivity;
import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class GameBoxOrWifiClickListener implements View.OnClickListener {
    /**
     * 0 expects a SelmeMexMainActivity and any other value a PrepareNetworkSpeedTestActivity; a
     * mismatched activity throws ClassCastException in onClick.
     */
    public final int type;
    public final AppBaseActivity activity;

    public GameBoxOrWifiClickListener(AppBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        AppBaseActivity appBaseActivity = activity;
        switch (i) {
            case 0:
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) appBaseActivity;
                ThLogger log = SelmeMexMainActivity.LOG;
                selmeMexMainActivity.getClass();
                selmeMexMainActivity.startActivity(new Intent(selmeMexMainActivity, GameBoxActivity.class));
                return;
            default:
                PrepareNetworkSpeedTestActivity prepareNetworkSpeedTestActivity = (PrepareNetworkSpeedTestActivity) appBaseActivity;
                // wifiConnected is read at click time. When it is false the no-Wi-Fi dialog is
                // shown and the test is not started; when it is true animateOutAndOpenTest runs.
                if (!prepareNetworkSpeedTestActivity.wifiConnected) {
                    new PrepareNetworkSpeedTestActivity.NotAvailableWifiDialogFragment().showSafely(prepareNetworkSpeedTestActivity, "WifiReminderDialogFragment");
                    return;
                } else {
                    prepareNetworkSpeedTestActivity.animateOutAndOpenTest();
                    return;
                }
        }
    }
}
