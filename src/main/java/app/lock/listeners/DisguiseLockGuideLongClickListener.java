/*
 * Ends the disguise lock guide on a long press. When the guide was opened to turn disguise on, it
 * opens the disguise lock screen and may show a toast. It then records in the "app_lock"
 * preferences that the guide was shown, and finishes the guide.
 */
package app.lock.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideLongClickListener implements View.OnLongClickListener {
    public final DisguiseLockGuideActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        SharedPreferences.Editor edit;
        if (this.activity.openDisguiseAfterDone) {
            this.activity.startActivity(new Intent(this.activity, DisguiseLockActivity.class));
            SharedPreferences sp = this.activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // The toast appears when the preferences are unavailable or the stored flag is false;
            // its text embeds the disguise title string.
            if (sp == null ? true : !sp.getBoolean("has_shown_break_in_alert_permission_guide", false)) {
                DisguiseLockGuideActivity activity = this.activity;
                Toast.makeText(activity, activity.getString(R.string.toast_disguise_lock_enabled, new Object[]{activity.getString(R.string.title_disguise)}), Toast.LENGTH_SHORT).show();
            }
        }
        // The guide-shown flag is written on every long press, whether or not the disguise screen
        // was opened; apply writes it in the background.
        SharedPreferences sp = this.activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        edit = sp == null ? null : sp.edit();
        if (edit != null) {
            edit.putBoolean("shown_disguise_lock_guide", true);
            edit.apply();
        }
        this.activity.finish();
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }

    public DisguiseLockGuideLongClickListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }
}
