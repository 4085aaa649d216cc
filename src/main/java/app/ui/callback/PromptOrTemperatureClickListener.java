/*
 * Handles two dialogs chosen by mode: mode 0 cancels a WebView JavaScript prompt, and any other
 * mode records the settings screen's temperature unit choice. For the temperature dialog, owner is
 * the dialog fragment. The clicked row is mapped to a stored unit code in the main preferences,
 * and the settings list is then rebuilt to show it.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JsPromptResult;

import ora.lib.main.ui.activity.SettingsActivity;

public final class PromptOrTemperatureClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object owner;

    public PromptOrTemperatureClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // owner is cast according to mode, so it must be a JsPromptResult for mode 0 and a
        // TemperatureUnitDialogFragment otherwise.
        switch (this.mode) {
            case 0:
                JsPromptResult result = (JsPromptResult) this.owner;
                result.cancel();
                break;

            default:
                SettingsActivity.TemperatureUnitDialogFragment dialog2 = (SettingsActivity.TemperatureUnitDialogFragment) this.owner;
                SettingsActivity activity = (SettingsActivity) dialog2
                        .getActivity();
                SharedPreferences.Editor editor;
                // Row 0 stores unit 1 and row 1 stores unit 2. Any other row, or a detached
                // fragment with no activity, changes nothing.
                switch (which) {
                    case 0:
                        if (activity != null) {
                            SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                            if (preferences == null) {
                                editor = null;
                            } else {
                                editor = preferences.edit();
                            }

                            if (editor != null) {
                                editor.putInt("temperature_unit", 1);
                                editor.apply();
                            }

                            // Rebuilding the list after the write lets the settings row show the
                            // newly chosen unit.
                            activity.populateGeneralList();
                        }
                        break;
                    case 1:
                        if (activity != null) {
                            SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                            if (preferences == null) {
                                editor = null;
                            } else {
                                editor = preferences.edit();
                            }

                            if (editor != null) {
                                editor.putInt("temperature_unit", 2);
                                editor.apply();
                            }

                            activity.populateGeneralList();
                        }
                        break;
                }
                break;
        }
    }
}
