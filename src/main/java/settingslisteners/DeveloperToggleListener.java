package settingslisteners;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.oblebex.ui.activity.WebBrowserDeveloperActivity;

/**
 * Toggles of the browser's developer screen: row 1 lets a desktop browser debug the pages, row 2
 * offers the background mode test in the tab menu. Saved in the "secure_browser" preferences.
 */
public final class DeveloperToggleListener implements ThinkToggleItem.ToggleButtonClickListener {
    public final WebBrowserDeveloperActivity activity;

    public DeveloperToggleListener(WebBrowserDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int id, boolean isOn) {
        String key = id == 1 ? "web_contents_debugging" : id == 2 ? "web_bg_mode" : null;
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
