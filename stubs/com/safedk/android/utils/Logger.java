// Stand-in for SafeDK's logger: the trace lines that its instrumentation writes are dropped.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static int d(String message) {
        return 0;
    }
}
