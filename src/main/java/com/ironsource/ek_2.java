package com.ironsource;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import antivirus.security.clean.master.battery.ora.R;

import app.permission.HuaweiPermissionHelper;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

/**
 * Huawei guide step: opens the system usage-access list and then shows the animated guide that
 * tells the user to find this app there and turn it on. If the settings screen cannot be opened,
 * the guide is skipped.
 */
public final class ek_2 implements Runnable {
    public final HuaweiPermissionHelper helper;
    public final ThemedBaseActivity activity;

    public ek_2(HuaweiPermissionHelper helper, ThemedBaseActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThemedBaseActivity activity = this.activity;
        try {
            activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            HuaweiPermissionHelper.log.error("Device not support Usage Access Settings, e: ", e);
            return;
        }
        String appName = activity.getString(R.string.app_name);
        CommonAnimGuideEnableDialogActivity.launch(activity,
                activity.getString(R.string.dialog_msg_find_and_enable, appName), appName, true);
    }
}
