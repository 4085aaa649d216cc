// Stand-in for Firebase Performance (app start trace): measures locally and sends nothing.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.List;

import perfmetrics.AppProcessState;
import perfmetrics.StartupTraceMetric;
import perfproto.PerfTraceMetric;

/**
 * The app start trace: the process start time, the points of the start (i: onCreate, k: onStart
 * with first draw, l: onResume, p: pre-draw), the experiment trace (d), the sessions (r) and the
 * transport (b_4) that would send the metric.
 */
public class AppStartTrace {
    /** The class load time, taken as the process start. */
    public static final Timer w = new Timer();

    public Timer i;
    public Timer k;
    public Timer l;
    public Timer p;
    public PerfTraceMetric.Builder d = PerfTraceMetric.newBuilder();
    public final Sessions r = new Sessions();
    public final Transport b_4 = new Transport();
    public PerfTraceMetric lastExperimentTrace;

    /** The process start point. */
    public Timer a() {
        return w;
    }

    /** The point the experiment traces start from. */
    public Timer b() {
        return w;
    }

    /** Keeps the experiment trace. */
    public void d(PerfTraceMetric.Builder builder) {
        lastExperimentTrace = builder.build();
    }

    public static final class Sessions {
        public List<Object> a() {
            return new ArrayList<>();
        }
    }

    /** Keeps the last metric instead of sending it. */
    public static final class Transport {
        public StartupTraceMetric lastMetric;
        public AppProcessState lastState;

        public void c(StartupTraceMetric metric, AppProcessState state) {
            lastMetric = metric;
            lastState = state;
        }
    }
}
