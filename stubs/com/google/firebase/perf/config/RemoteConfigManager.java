// Stand-in for the remote-config part of Firebase Performance: a failed config fetch is only logged.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    /** Failure callback of the config fetch (its shrunk name). */
    public static void a(RemoteConfigManager manager, Exception exception) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + exception + ". This may cause a degraded experience with Firebase Performance.");
    }
}
