// Stand-in for the Moloco SDK's logger: writes the SDK's messages to the Android log.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    private MolocoLogger() {
    }

    public static void info(String tag, String message) {
        Log.i("Moloco-" + tag, message);
    }
}
