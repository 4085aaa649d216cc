/*
 * A click listener for two actions on an untyped target. Code 0 treats the target as a
 * DeviceStatusActivity, opens the junk scan screen and logs a click event. Any other code treats
 * it as the flexible update dialog fragment and dismisses it.
 */
package app.devicestatus.monitor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import app.lifecycle.Analytics;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * This field is typed as Object so that one class can hold either an activity or a fragment.
     * The action code must match the target's real type, or onClick throws ClassCastException.
     */
    public final Object target;

    public DialogActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0: {
                Context context = (DeviceStatusActivity) obj;
                int flag = DeviceStatusActivity.DEFAULT_FLAG;
                context.startActivity(new Intent(context, PrepareScanJunkActivity.class));
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
            }
            default:
                ((FlexibleUpdateByGpDialogActivity.FlexibleUpdateDialogFragment) obj).dismiss();
                return;
        }
    }
}
