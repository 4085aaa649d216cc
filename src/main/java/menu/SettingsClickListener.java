/*
 * Opens the app lock settings screen on click, with an explicit Intent built from the held main
 * activity.
 */
package menu;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;

/** Settings button of the app lock main screen. */
public final class SettingsClickListener implements View.OnClickListener {
    public final AppLockMainActivity activity;

    public SettingsClickListener(AppLockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is both the Intent's Context and its starter, so settings opens on the
        // activity's own task.
        activity.startActivity(new Intent(activity, AppLockSettingsActivity.class));
    }
}
