package velrania;

import android.util.Log;

/** Warnings of the log system itself, written to the platform log. */
public final class PlatformLog {
    public static final PlatformLog instance = new PlatformLog();

    public void warnAlreadyInitialized() {
        Log.w("LogSystem", "The log system is already initialized; initializing it again replaces its settings.");
    }
}
