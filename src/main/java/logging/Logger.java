package logging;

import android.util.Log;

/**
 * Static log calls of the ad SDK code (OM verification, VAST, caching), plus two shared instances
 * (instance, delegate) for the callers that log through an object. Messages may be built lazily.
 */
public class Logger {
    static final String TAG = "AdSdk";
    public static final Logger instance = new Logger();
    public static Logger delegate = instance;

    public static void logError(Throwable error) {
        Log.e(TAG, "", error);
    }

    public void logError(String tag, Throwable error) {
        Log.e(tag, "", error);
    }

    public void info(Object message) {
        Log.i(TAG, text(message));
    }

    public void info(String tag, Object message) {
        Log.i(tag, text(message));
    }

    public static void debug(Object message) {
        Log.d(TAG, text(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void warn(Object message) {
        Log.w(TAG, text(message));
    }

    public static void warn(String tag, Object message) {
        Log.w(tag, text(message));
    }

    public static void error(Object message) {
        Log.e(TAG, text(message));
    }

    public static void e(Object message) {
        Log.e(TAG, text(message));
    }

    public static void log(Throwable error) {
        Log.w(TAG, "", error);
    }

    static String text(Object message) {
        // Messages are often built lazily: a Kotlin lambda, or an object with get() that builds the text.
        if (message instanceof kotlin.jvm.functions.Function0) {
            return String.valueOf(((kotlin.jvm.functions.Function0<?>) message).invoke());
        }
        if (message != null && !(message instanceof CharSequence)) {
            try {
                java.lang.reflect.Method get = message.getClass().getMethod("get");
                if (get.getParameterCount() == 0) {
                    return String.valueOf(get.invoke(message));
                }
            } catch (Exception ignored) {
                // not a lazy message: fall through to its string form
            }
        }
        return String.valueOf(message);
    }
}
