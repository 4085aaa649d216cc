package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import ora.lib.mireria.ui.activity.ScanJunkActivity;

/**
 * The app's own click listener (a shrinker put it in this package; it is not AppLovin code): the
 * grant button of the junk scan's all-files-access dialog. It opens the system all-files-access
 * screen for this app, marks the clean as pending (ScanJunkActivity runs it in onStart when the
 * user comes back) and closes the dialog.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ScanJunkActivity.AllFilesAccessDialog dialog = (ScanJunkActivity.AllFilesAccessDialog) target;
        ScanJunkActivity activity = (ScanJunkActivity) dialog.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
            activity.pendingClean = true;
        } catch (ActivityNotFoundException e) {
            ScanJunkActivity.logger.error("No all files access settings", e);
        }
        dialog.dismissSafely(activity);
    }
}
