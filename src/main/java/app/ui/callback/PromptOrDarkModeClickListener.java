/*
 * Handles the positive button of two unrelated dialogs, chosen by mode: a WebView JavaScript
 * prompt and the settings screen's dark mode choice. For the prompt, the input field's text
 * becomes the prompt's return value. For dark mode, the chosen value is logged, saved in the main
 * preferences and read back to set the app-wide night mode.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;

import app.lifecycle.Analytics;
import com.welvelix.common.ui.dialog.ChoiceDialogFragment;
import ora.lib.main.ui.activity.SettingsActivity;

public final class PromptOrDarkModeClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Both fields are typed as Object and cast in onClick according to mode: a JsPromptResult and
     * an EditText for mode 0, otherwise the dark mode fragment and its item list. A mismatched
     * pair throws ClassCastException.
     */
    public final Object source;
    public final Object owner;

    public PromptOrDarkModeClickListener(int mode, Object source, Object owner) {
        this.mode = mode;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Mode 0 answers a JavaScript prompt; any other mode handles the dark mode choice.
        switch (this.mode) {
            case 0:
                JsPromptResult result = (JsPromptResult) this.source;
                EditText editText = (EditText) this.owner;
                result.confirm(editText.getText().toString());
                break;

            default:
                SettingsActivity.DarkModeDialogFragment dialog2 = (SettingsActivity.DarkModeDialogFragment) this.source;
                ArrayList valuesList = (ArrayList) this.owner;
                SettingsActivity activity = (SettingsActivity) dialog2.getActivity();
                // A fragment that is no longer attached returns no activity; the click is then
                // ignored and nothing is saved.
                if (activity != null) {
                    dialog2.dismissSafely(activity);
                    // which is the clicked row's position and indexes valuesList directly, so the
                    // list must be in the same order as the dialog rows.
                    int darkModeValue = ((ChoiceDialogFragment.Item) valuesList.get(which)).value;
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("dark_mode_value", darkModeValue);
                    analytics.sendEvent("feature_open_dark_mode", params);
                    SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (preferences == null) {
                        editor = null;
                    } else {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putInt("dark_mode", darkModeValue);
                        editor.apply();
                    }

                    activity.populateGeneralList();
                    // The setting is read back rather than reusing darkModeValue; apply updates
                    // the in-memory preferences at once, so the new value is already visible here.
                    SharedPreferences storedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    int storedMode;
                    if (storedPreferences != null) {
                        storedMode = storedPreferences.getInt("dark_mode", 0);
                    } else {
                        storedMode = 0;
                    }

                    // Apply the stored setting as the app's night mode
                    switch (storedMode) {
                        // Stored 0 follows the system, 1 forces night and 2 forces day; any other
                        // value leaves the current night mode unchanged.
                        case 0:
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                            break;
                        case 1:
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                            break;
                        case 2:
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                            break;
                    }
                }
                break;
        }
    }
}
