// Stand-in for a Vungle ad presenter (obfuscated): the stand-in ads have no presenter work to post, so its posted step does nothing.
package com.vungle.ads.internal.presenter;

public final class r_2 {
    private r_2() {
    }

    /** The presenter's step that a main-thread runnable posts; nothing to do in the stand-in. */
    public static void e(r_2 presenter) {
    }
}
