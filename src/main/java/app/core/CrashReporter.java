package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Non-fatal error reports. No crash-reporting service is reached: each report is written to the
 * error log and kept in {@link #reported} (the last {@link #MAX_REPORTS}).
 */
public final class CrashReporter {
    public static final ThLogger logger = new ThLogger("CrashReporter");
    public static final int MAX_REPORTS = 100;
    public static volatile CrashReporter instance;

    public final List<Throwable> reported = Collections.synchronizedList(new ArrayList<Throwable>());

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /** Adds a (key, value) pair to a list of report or event parameters. */
    public static void addParam(String key, Object value, List params) {
        params.add(new Pair(key, value));
    }

    public void report(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        logger.error("Report exception", throwable);
        synchronized (reported) {
            reported.add(throwable);
            while (reported.size() > MAX_REPORTS) {
                reported.remove(0);
            }
        }
    }

    public void reportException(Throwable throwable) {
        report(throwable);
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }

    public void log(String message) {
        logger.info(message);
    }
}
