package app.report;

import android.util.Log;

/** Static error log of background tasks. */
public final class Logger {
    private Logger() {
    }

    public static void error(Throwable error) {
        Log.e("Task", "", error);
    }
}
