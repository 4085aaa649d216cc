package backupui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;

/** The app manager's backup button in the title bar: opens the backup manager screen. */
public final class ManageBackupClickListener implements View.OnClickListener {
    public final Activity activity;

    public ManageBackupClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AppBackupManagerActivity.class));
    }
}
