// Stand-in for the Moloco SDK's internal AndroidContextProvider: holds the application context the SDK was started with.
package com.moloco.sdk.internal.android_context;

import android.content.Context;

public final class AndroidContextProvider {
    private static volatile Context context;

    private AndroidContextProvider() {
    }

    /** Keeps the application context of the given context. */
    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    /** The kept application context, or the fallback when none was kept yet. */
    public static Context getContext(Context fallback) {
        Context kept = context;
        return kept != null ? kept : fallback;
    }
}
