/*
 * Reports whether Android system tracing is currently enabled.
 */
package app.trace;

import android.os.Trace;

public final class TraceHelper {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
