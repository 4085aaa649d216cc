package crashinit;

import android.app.Application;

import app.core.ThLogger;

/**
 * Crash reporting set-up of the app start. There is no crash reporting service in this build
 * (FirebaseCrashlytics is a stand-in), so it only notes that it ran.
 */
public final class CrashInitializer {
    private static final ThLogger logger = new ThLogger("CrashInitializer");
    public static volatile boolean initialized;

    public static void initialize(Application application) {
        initialized = true;
        logger.debug("crash reporting initialized for " + application.getPackageName());
    }
}
