/*
 * Holds one shared ThLogger named after this class's simple name, AppLog.
 */
package app.log3;

import app.core.ThLogger;

public final class AppLog {
    public static final ThLogger log = new ThLogger(AppLog.class.getSimpleName());
}
