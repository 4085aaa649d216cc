package log;

import android.util.Log;

/** Static log calls of the ad waterfall requests: the source (a network's logger) and a lazily built message. */
public final class Logger {
    private Logger() {
    }

    public static void debug(Object source, Object message) {
        Log.d("AdWaterfall", source + ": " + text(message));
    }

    public static void error(Throwable error) {
        Log.e("AdWaterfall", "", error);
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
