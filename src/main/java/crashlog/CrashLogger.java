/*
 * Wraps android.util.Log under one fixed tag, and writes only the levels that Log.isLoggable
 * allows for that tag.
 */
package crashlog;

import android.util.Log;

/** The crash reporter's logger: writes under the tag "FirebaseCrashlytics". */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        // Android's default level for a tag is INFO, so debug lines stay silent unless that tag's
        // level is lowered.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, null);
        }
    }

    public void warn(String msg, Throwable tr) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }
}
