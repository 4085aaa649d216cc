/*
 * Routes taps on settings rows to what they open. The activity hands in the row id, and each known
 * id either starts an activity from the settings screen or shows a dialog fragment on it. Ids it
 * does not know are ignored.
 */
package com.ironsource;

import android.content.Context;
import android.content.Intent;

import listitem.DeveloperItem;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import ora.lib.main.ui.activity.SettingsActivity;

/**
 * The rows of the settings screen, by item id: 4 notification settings, 5 antivirus settings, 6
 * browser settings, 101 temperature unit, 102 language, 103 privacy policy, 104 about, 105 dark mode.
 */
public final class SettingsItemClickListener implements DeveloperItem.ResultListener {
    /**
     * The settings screen that every intent here is started from and every dialog is shown on.
     */
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only id picks the action; position is not read.
     */
    @Override
    public void onResultReceived(int position, int id) {
        SettingsActivity activity = this.activity;
        switch (id) {
            case 4:
                activity.startActivity(new Intent(activity, NotificationSettingActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(activity, AntivirusSettingsActivity.class));
                break;
            case 6: {
                Intent intent = new Intent();
                // The browser settings screen is named by a string rather than a class literal, so
                // the name is only checked when startActivity resolves the intent.
                intent.setClassName(activity, "ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity");
                activity.startActivity(intent);
                break;
            }
            case 101:
                // A new fragment is made on each tap, and the string is the name it is shown
                // under.
                new SettingsActivity.TemperatureUnitDialogFragment().showDialog(activity, "TemperatureUnitDialogFragment");
                break;
            case 102:
                activity.startActivity(new Intent(activity, ChooseLanguageActivity.class));
                break;
            case 103:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            case 104:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case 105: {
                // The dialog checks the stored mode, which it reads from its arguments.
                SettingsActivity.DarkModeDialogFragment dialog = new SettingsActivity.DarkModeDialogFragment();
                android.os.Bundle args = new android.os.Bundle();
                // Reads the stored mode from the private "main" preferences and uses 0 when no
                // dark mode has been saved yet.
                args.putInt("key_current_mode", activity.getSharedPreferences("main", Context.MODE_PRIVATE).getInt("dark_mode", 0));
                dialog.setArguments(args);
                dialog.showDialog(activity, "DarkModeDialogFragment");
                break;
            }
            // Any other id, for example 7, does nothing.
            default:
                break;
        }
    }
}
