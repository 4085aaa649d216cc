// Stand-in for Firebase Performance Monitoring traces: timed locally and written to the log on stop, nothing is sent.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the named trace on the elapsed clock from start to stop, then only logs its duration,
 * attributes and metrics, whereas Firebase Performance uploads traces; attributes are stored here
 * without the SDK's limits on count and length.
 */
public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startMs = -1;
    private long stopMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    /** Same as {@link #create(String)} (its shrunk name). */
    public static Trace c(String name) {
        return create(name);
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startMs >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        startMs = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startMs < 0) {
            Log.w(TAG, "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        if (stopMs >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already stopped, should not stop again!");
            return;
        }
        stopMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "Trace '" + name + "' took " + (stopMs - startMs) + " ms, attributes " + attributes
                + ", metrics " + metrics);
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long old = metrics.get(metricName);
        metrics.put(metricName, (old == null ? 0L : old) + incrementBy);
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized long getLongMetric(String metricName) {
        Long v = metrics.get(metricName);
        return v == null ? 0L : v;
    }
}
