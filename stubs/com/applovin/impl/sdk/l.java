// Stand-in for the AppLovin SDK core (internal name): initialization completes at once with an empty configuration.
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class l {
    public boolean initialized;

    /** Completes initialization and tells the listener, on the main thread. */
    public static void a(l sdk, AppLovinSdk.SdkInitializationListener listener) {
        sdk.initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(() -> ""));
        }
    }

    /** Marks the core initialized (the deferred init step). */
    public static void i(l sdk) {
        sdk.initialized = true;
    }
}
