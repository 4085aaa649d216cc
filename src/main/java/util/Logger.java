package util;

import android.util.Log;

/** Static log calls of the ad SDK and media code: plain or lazily built messages, and errors. */
public final class Logger {
    static final String TAG = "BidMachine";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(Object message) {
        Log.d(TAG, text(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(Throwable error) {
        Log.i(TAG, "", error);
    }

    public static void error(Throwable error) {
        Log.e(TAG, "", error);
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
