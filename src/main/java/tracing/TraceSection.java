package tracing;

import android.os.Trace;

/** Opens a named section of the system trace; the caller ends it with Trace.endSection(). */
public final class TraceSection {
    private TraceSection() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
