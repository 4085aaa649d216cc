/*
 * Static wrappers that write debug, warning and error messages to android.util.Log under a tag the
 * caller gives; the private constructor keeps the class from being created.
 */
package playback;

import android.util.Log;

/** Logcat output of the media player code. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
