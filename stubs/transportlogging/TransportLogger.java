// Stand-in for the Firebase data transport (CCT backend) internals: the app sends no telemetry; only what the merged callers name.
package transportlogging;

import android.util.Log;

/** Logs under "TRuntime." + tag. */
public final class TransportLogger {
    private TransportLogger() {
    }

    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        String t = getTag(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable e) {
        String t = getTag(tag);
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }
}
