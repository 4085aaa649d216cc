package perf;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/** Starts performance traces of the app's long tasks. */
public final class PerfTraceFactory {
    private PerfTraceFactory() {
    }

    public static FirebasePerformance getInstance() {
        return FirebasePerformance.getInstance();
    }

    /** A new trace with the name, already started; the caller stops it. */
    public static Trace startTrace(String name) {
        Trace trace = FirebasePerformance.getInstance().newTrace(name);
        trace.start();
        return trace;
    }
}
