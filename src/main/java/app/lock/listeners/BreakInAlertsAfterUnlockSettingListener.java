/*
 * Opens the break-in alert settings screen from a title bar button on the after-unlock alerts
 * screen, using an explicit intent started from that activity.
 */
package app.lock.listeners;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsAfterUnlockSettingListener implements TitleBar.OnButtonClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    @Override
    public final void onButtonClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BreakInAlertSettingActivity.class));
    }

    public BreakInAlertsAfterUnlockSettingListener(BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity) {
        this.activity = breakInAlertsAfterUnlockActivity;
    }
}
