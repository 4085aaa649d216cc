/*
 * Reads the current tab id saved under "current_tab_id" in the "secure_browser" store, or -1 if
 * none is saved.
 */
package app.browser;

import android.content.Context;

import prefs.PrefsStore;

public final class TabPreferences {
    public static final PrefsStore prefs = new PrefsStore("secure_browser");

    public static long getCurrentTabId(Context context) {
        return prefs.getLong(context, "current_tab_id", -1L);
    }
}
