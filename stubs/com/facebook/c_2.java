// Stand-in for the Facebook SDK's entry point (FacebookSdk): initialising only remembers the
// context and calls the callback at once; nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class c_2 {
    private static volatile Context applicationContext;

    private c_2() {
    }

    /** sdkInitialize(context, callback). */
    public static synchronized void i(Context context, a_2 callback) {
        applicationContext = context.getApplicationContext();
        if (callback != null) {
            callback.a();
        }
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** InitializeCallback: told when the SDK is ready. */
    public interface a_2 {
        void a();
    }
}
