/*
 * Reads the test_enabled preference, defaulting to false, which the reader passes to parameter
 * name resolution.
 */
package app.remoteconfig2;

import android.content.ContextWrapper;

import prefs.PrefsStore;

public final class RemoteConfigTestFlags {
    public static final PrefsStore store = new PrefsStore("app_remote_config");

    public static boolean isTestEnabled(ContextWrapper context) {
        return store.getBoolean(context, "test_enabled", false);
    }
}
