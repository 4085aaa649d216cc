/*
 * A click listener that closes the activity it was built with. Action 0 casts it to
 * DeviceStatusActivity and any other code casts it to PrivacyPolicyActivity. A mismatched pairing
 * throws ClassCastException. Both branches end in finish(), so the code only decides which type
 * the activity is checked against.
 */
package app.devicestatus.monitor;

import android.app.Activity;
import android.view.View;

import app.core.ThLogger;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;

public final class AppBaseActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppBaseActivity activity;

    public AppBaseActionClickListener(AppBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppBaseActivity appBaseActivity = this.activity;
        switch (action) {
            case 0: {
                DeviceStatusActivity deviceStatusActivity = (DeviceStatusActivity) appBaseActivity;
                int flag = DeviceStatusActivity.DEFAULT_FLAG;
                deviceStatusActivity.finish();
                return;
            }
            // Every code except 0 falls here, including negative ones.
            default: {
                Activity privacyPolicyActivity = (PrivacyPolicyActivity) appBaseActivity;
                ThLogger logger = PrivacyPolicyActivity.LOGGER;
                privacyPolicyActivity.finish();
                return;
            }
        }
    }
}
