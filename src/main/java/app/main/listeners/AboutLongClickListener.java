/*
 * Handles a long click on the about screen. If the developer_door_opened flag in the main
 * preferences is set, it opens the developer screen and closes the about screen. Otherwise it
 * shows the password dialog. The password confirm handler sets that same flag, so once a correct
 * password has been entered, later long clicks skip the dialog.
 */
package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppUtils;

import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class AboutLongClickListener implements View.OnLongClickListener
{
    public final AboutActivity activity;

    public AboutLongClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    // Opens the developer panel once unlocked, otherwise asks for the password.
    @Override
    public final boolean onLongClick(final View view) {
        final AboutActivity activity = this.activity;
        final Context applicationContext = activity.getApplicationContext();
        AppUtils.isUnlocked();
        final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object counts as a closed door, which leads to the password
        // dialog.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("developer_door_opened", false) : false) {
            activity.startActivity(new Intent(activity, DeveloperActivity.class));
            activity.finish();
        }
        else {
            new AboutActivity.OpenDoorDialogFragment().showSafely(activity, "developerPanelConfirmDialog");
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
