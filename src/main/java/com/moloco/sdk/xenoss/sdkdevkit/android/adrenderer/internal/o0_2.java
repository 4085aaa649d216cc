package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.util.Log;

import logprinter.LogPrinter;

/**
 * The Android log printer that MainApplication hands to the log system at start: every line goes
 * to android.util.Log. Its static q is the argument check that bundle restorers use.
 */
public class o0_2 implements LogPrinter {

    @Override
    public void println(int logLevel, String tag, String message) {
        Log.println(logLevel, tag, message);
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void q(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
