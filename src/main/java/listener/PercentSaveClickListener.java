/*
 * When the percent picker's save button is pressed, this finds the host battery developer screen
 * and stores the picker's current value under "debug_battery_percent" in the "battery"
 * preferences. It then has the screen rebuild its list so the new value shows. If the fragment has
 * no host, nothing happens.
 */
package listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import ora.lib.battery.ui.activity.BatteryDeveloperActivity;

/**
 * The save button of the battery developer screen's percent picker: stores the picked percent as
 * the debug battery percent and rebuilds the developer list.
 */
public final class PercentSaveClickListener implements DialogInterface.OnClickListener {
    public final BatteryDeveloperActivity.PercentPickerDialogFragment fragment;
    public final NumberPicker picker;

    public PercentSaveClickListener(BatteryDeveloperActivity.PercentPickerDialogFragment fragment, NumberPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BatteryDeveloperActivity activity = fragment.getHostActivity();
        // A dismissed or detached fragment has no host, so returning here skips both the write and
        // the refresh.
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putInt("debug_battery_percent", picker.getValue());
            // apply() updates the preferences in memory at once and writes them to disk later,
            // without blocking the click.
            editor.apply();
        }
        activity.refreshItemList();
    }
}
