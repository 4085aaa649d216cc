// Stand-in for an AppLovin SDK internal ad loader (shrunk name) whose steps the app's merged tasks run: the ad network is not present, so no such loader exists and its steps do nothing.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

public final class l6_2 {
    private l6_2() {
    }

    /** The loader's finishing step. */
    public static void p(l6_2 loader) {
    }

    /** The loader's failure step. */
    public static void f(l6_2 loader, MaxErrorImpl error) {
    }
}
