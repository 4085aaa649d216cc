// Stand-in for the argument check (shrunk into the Moloco SDK's package) that the app's bundle adapters call.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class Checks {
    private Checks() {
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
