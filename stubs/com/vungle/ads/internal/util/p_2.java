// Stand-in for a Vungle SDK internal utility (shrunk name) that runs a named step and hands its result to a callback; without the SDK there is no step to run.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {
    }

    /** Runs the SDK step named by the argument; the stand-in has none, so the callback is not called. */
    public static void a(String argument, Function1 callback) {
    }
}
