// Stand-in for the Open Measurement SDK (Appodeal build): nothing is measured; it only remembers that it was activated.
package com.iab.omid.library.appodeal;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        active = true;
    }

    public static void updateLastActivity() {
    }
}
