// Stand-in for Firebase Performance (app start trace): measures locally and sends nothing.
package com.google.firebase.perf.util;

import android.os.SystemClock;

/** A point in time: a is wall time in microseconds, taken with the elapsed clock beside it. */
public class Timer {
    public final long a;
    public final long elapsedMicros;

    public Timer() {
        this.a = System.currentTimeMillis() * 1000L;
        this.elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /** Microseconds from this point to the given later one. */
    public long b(Timer end) {
        return end.elapsedMicros - elapsedMicros;
    }
}
