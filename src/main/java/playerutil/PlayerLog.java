/*
 * Static wrappers that send debug, warning and error-with-throwable messages to android.util.Log
 * under the caller's tag; the class has no instances.
 */
package playerutil;

import android.util.Log;

/** Logcat output of the media player. */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
