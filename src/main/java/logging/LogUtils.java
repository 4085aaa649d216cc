/*
 * Offers two kinds of logging. The static helpers join a prefix and a value and pass the text to
 * an app logger's debug method. The shared instance filters logcat writes by a minimum level: each
 * method writes only when minLevel is at or below that method's android.util.Log priority, so a
 * higher minLevel drops more.
 */
package logging;

import android.util.Log;

import app.core.ThLogger;

/**
 * Log helpers. The static methods write "prefix + value" to an app logger at debug level; the
 * instance from {@link #get()} is the background-work logger, writing to logcat under "WM-" tags.
 */
public class LogUtils {
    private static final String TAG_PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Volatile so that the double-checked creation in get() hands other threads a fully built
     * object.
     */
    private static volatile LogUtils instance;

    private final int minLevel;

    public LogUtils(int minLevel) {
        this.minLevel = minLevel;
    }

    public static LogUtils get() {
        if (instance == null) {
            synchronized (LogUtils.class) {
                if (instance == null) {
                    // The default level is Log.INFO, so verbose and debug calls write nothing
                    // until setInstance installs a lower one.
                    instance = new LogUtils(Log.INFO);
                }
            }
        }
        return instance;
    }

    public static void setInstance(LogUtils logUtils) {
        instance = logUtils;
    }

    /** "WM-" + name, cut to the 23 characters that logcat allows. */
    public static String tagWithPrefix(String name) {
        StringBuilder sb = new StringBuilder(MAX_TAG_LENGTH);
        sb.append(TAG_PREFIX);
        // The room left for the name is 23 minus 3, which is 20. A 25-character name keeps its
        // first 20 characters, giving a 23-character tag, and a shorter name is kept whole.
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        sb.append(name.length() >= room ? name.substring(0, room) : name);
        return sb.toString();
    }

    public static String tag(String name) {
        return tagWithPrefix(name);
    }

    public static String makeTag(String name) {
        return tagWithPrefix(name);
    }

    public void verbose(String tag, String message) {
        // Log priorities rise from VERBOSE (2) to ERROR (6); with minLevel INFO (4) this test
        // fails and nothing is written.
        if (minLevel <= Log.VERBOSE) {
            Log.v(tag, message);
        }
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (minLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warning(String tag, String message) {
        if (minLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    // ---- "prefix + value" to an app logger ----

    public static void debug(String prefix, Object value, ThLogger logger) {
        logger.debug(prefix + value);
    }

    public static void log(String prefix, Object value, ThLogger logger) {
        logger.debug(prefix + value);
    }

    public static void logDebug(String prefix, Object value, ThLogger logger) {
        logger.debug(prefix + value);
    }

    public static void logValue(String prefix, Object value, ThLogger logger) {
        logger.debug(prefix + value);
    }

    public static void logConcat(String prefix, Object value, ThLogger logger) {
        logger.debug(prefix + value);
    }

    public static void logWithCount(String prefix, int count, ThLogger logger) {
        logger.debug(prefix + count);
    }

    /**
     * Appends to the caller's builder, so the builder keeps the value after the call.
     */
    public static void logAppended(StringBuilder sb, Object value, ThLogger logger) {
        sb.append(value);
        logger.debug(sb.toString());
    }
}
