package settingslisteners;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;

/**
 * Toggles of the browser settings screen: row 1 allows screenshots of the browser, row 3 shows
 * sites in desktop mode by default. Each is saved in the "secure_browser" preferences.
 */
public final class SettingsToggleListener implements ThinkToggleItem.ToggleButtonClickListener {
    public final WebBrowserSettingsActivity activity;

    public SettingsToggleListener(WebBrowserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int id, boolean isOn) {
        String key = id == 1 ? "allow_screenshot" : id == 3 ? "desktop_mode_by_default" : null;
        if (key == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean(key, isOn);
            editor.apply();
        }
    }
}
