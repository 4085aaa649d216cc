package sdkutils;

import android.util.Log;

/** Static log calls of the media view code. */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("MediaView", message);
    }

    public static void e(Throwable error) {
        Log.e("MediaView", "", error);
    }
}
