/*
 * Shares one click handler among three screens and picks the behavior by actionId. The target must
 * be the activity type that its actionId expects, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import app.lifecycle.Analytics;
import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

public final class CloseOrPickFileClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppBaseActivity target;
    public CloseOrPickFileClickListener(AppBaseActivity target, int actionId) { this.actionId = actionId; this.target = target; }

    public void onClick(View view) {
        switch (actionId) {
            // actionId 0 closes the realtime virus alert, and 1 closes the break-in alert detail
            // screen.
            case 0:
                RealtimeVirusDetectedActivity realtimeVirusDetectedActivity = (RealtimeVirusDetectedActivity) target;
                realtimeVirusDetectedActivity.finish();
                return;
            case 1:
                BreakInAlertDetailActivity breakInAlertDetailActivity = (BreakInAlertDetailActivity) target;
                breakInAlertDetailActivity.finish();
                return;
            // Any other actionId, not only 2, treats the target as the file-picker screen. The
            // picker opens first, then the start-to-use analytics event is sent with null
            // parameters.
            default:
                QuanoNexMainActivity quanoNexMainActivity = (QuanoNexMainActivity) target;
                quanoNexMainActivity.openFilePicker();
                Analytics.getInstance().sendEvent("ACT_QuanoNexStartToUse", null);
                return;
        }
    }
}
