package app.logging;

import android.util.Log;

/** Static error log of the remote-config value code. */
public final class Logger {
    private Logger() {
    }

    public static void log(Throwable error) {
        Log.w("RemoteConfig", "", error);
    }
}
