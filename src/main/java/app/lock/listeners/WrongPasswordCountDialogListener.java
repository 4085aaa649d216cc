/*
 * Saves a new wrong-password count chosen in the break-in alert settings dialog. The tapped row
 * index picks a count from the overlay helper's table, and the settings row shows the matching
 * label. The count is then stored in the "app_lock" preferences and a config change is sent. The
 * dialog is dismissed whether or not an activity was found.
 */
package app.lock.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import listitem.CleanDbItem;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import app.security.lock.AppLockOverlayHelper;
import prefs.AppLockSettings;

public final class WrongPasswordCountDialogListener implements DialogInterface.OnClickListener {
    public final BreakInAlertSettingActivity.WrongPasswordCountDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BreakInAlertSettingActivity.WrongPasswordCountDialog dialog = this.dialog;
        BreakInAlertSettingActivity activity = (BreakInAlertSettingActivity) dialog.getActivity();
        if (activity != null) {
            AppLockOverlayHelper instance = AppLockOverlayHelper.getInstance(activity);
            int count = instance.wrongPasswordCounts.length;
            int chosenCount = 1;
            // An index past the end of the table falls back to a count of 1.
            if (which < count) {
                chosenCount = instance.wrongPasswordCounts[which];
            }
            CleanDbItem settingItem = activity.wrongPasswordCountItem;
            String[] stringArray = instance.context.getResources().getStringArray(R.array.wrong_password_entries_count);
            int length = instance.wrongPasswordCounts.length;
            int labelIndex = 0;
            // Linear search for the table slot holding chosenCount, which becomes the label index;
            // when no slot matches, it falls back to 0. If the table held 1, 3 and 5 and
            // chosenCount were 3, labelIndex would end at 1.
            while (true) {
                if (labelIndex >= length) {
                    labelIndex = 0;
                    break;
                } else if (chosenCount == instance.wrongPasswordCounts[labelIndex]) {
                    break;
                } else {
                    labelIndex++;
                }
            }
            // Labels and counts are matched by index; if the string array is shorter, an error
            // text is shown instead of a label.
            settingItem.setValue(labelIndex < stringArray.length ? stringArray[labelIndex] : "Error:int[] ,string[] res don't match");
            Context context = AppLockSettings.getInstance(activity).context;
            SharedPreferences sp = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp == null ? null : sp.edit();
            if (edit != null) {
                edit.putInt("wrong_password_entries_count", chosenCount);
                edit.apply();
                // The config change is sent only when an editor was obtained, and only after the
                // edit has been applied.
                ConfigChangeController.sendConfigChanged(12, context);
            }
        }
        dialog.dismissSafely(dialog.getActivity());
    }

    public WrongPasswordCountDialogListener(BreakInAlertSettingActivity.WrongPasswordCountDialog wrongPasswordCountDialog) {
        this.dialog = wrongPasswordCountDialog;
    }
}
