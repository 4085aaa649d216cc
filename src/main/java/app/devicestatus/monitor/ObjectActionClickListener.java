/*
 * A click listener that runs one of four actions on an untyped target, chosen by the action code.
 * Code 0 opens screen checking from a DeviceStatusActivity, 1 finishes the permission manager
 * screen, 2 starts an app update from the flexible update dialog fragment, and any other code
 * finishes a PrivacyActivity. Each case casts the target, so a code paired with the wrong object
 * type throws ClassCastException on click.
 */
package app.devicestatus.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import appupdate.AppUpdateManagerFactory;
import app.core.ThLogger;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.main.ui.activity.PrivacyActivity;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

public final class ObjectActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ObjectActionClickListener(Object target, int action) {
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
                context.startActivity(new Intent(context, ScreenCheckActivity.class));
                return;
            }
            case 1: {
                PermissionManagerMainActivity activity = (PermissionManagerMainActivity) obj;
                ThLogger logger = PermissionManagerMainActivity.logger;
                activity.finish();
                return;
            }
            case 2:
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked. Each click builds a fresh update manager from that context before
                // starting the update.
                AppUpdateManagerFactory.create(((FlexibleUpdateByGpDialogActivity.FlexibleUpdateDialogFragment) obj).requireContext()).startUpdate();
                return;
            default: {
                Activity activity = (PrivacyActivity) obj;
                int flag = PrivacyActivity.DEFAULT_FLAG;
                activity.finish();
                return;
            }
        }
    }
}
