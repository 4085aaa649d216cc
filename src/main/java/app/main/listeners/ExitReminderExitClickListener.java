/*
 * Handles the exit button of the main screen's exit reminder dialog. It dismisses the reminder and
 * logs CLK_ExitReminderExit with the reminder's feature name. It then sets
 * should_care_time_to_show_exit_reminder in the main preferences and finishes the main activity.
 */
package app.main.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import ora.lib.main.ui.activity.BaseMainActivity;
import launch.FeatureNames;

public final class ExitReminderExitClickListener implements View.OnClickListener
{
    public final BaseMainActivity.ExitReminderDialog fragment;
    public final int reminderType;
    
    public ExitReminderExitClickListener(final BaseMainActivity.ExitReminderDialog fragment, final int reminderType) {
        this.fragment = fragment;
        this.reminderType = reminderType;
    }
    
    @Override
    public final void onClick(final View view) {
        final BaseMainActivity.ExitReminderDialog fragment = this.fragment;
        final BaseMainActivity baseMainActivity = (BaseMainActivity)fragment.getActivity();
        // A fragment already detached from its activity turns the click into a no-op.
        if (baseMainActivity != null) {
            fragment.dismissReminder(baseMainActivity);
            FeatureNames.getInstance();
            // The integer reminder type is logged by its feature name, not its number.
            final String featureName = FeatureNames.getFeatureName(this.reminderType);
            final Analytics instance = Analytics.getInstance();
            final HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("exit_reminder_type", featureName);
            instance.logEvent("CLK_ExitReminderExit", hashMap);
            final SharedPreferences sharedPreferences = baseMainActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit;
            // Missing preferences skip the flag write, but the activity still finishes.
            if (sharedPreferences == null) {
                edit = null;
            }
            else {
                edit = sharedPreferences.edit();
            }
            if (edit != null) {
                edit.putBoolean("should_care_time_to_show_exit_reminder", true);
                // apply queues the write asynchronously, so the click is not blocked before finish
                // runs.
                edit.apply();
            }
            baseMainActivity.finish();
        }
    }
}
