/*
 * Holds one static logger tagged with this class, created when the class is first loaded.
 */
package app.log;

import app.core.ThLogger;

public final class LoggerHolder {
    public LoggerHolder() {
    }

    public static final ThLogger logger = ThLogger.forClass(LoggerHolder.class);
}
