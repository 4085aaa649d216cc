// Stand-in for SDK internals of the component registry: the app registers no SDK components, so a factory finds none.
package com.applovin.impl;

/** Component factories: each asks the container for what it builds on and finds nothing there. */
public final class c3_2 {
    private c3_2() {
    }

    public static Object u(m5_2 container) {
        return container.a(Object.class);
    }

    public static Object y(m5_2 container) {
        return container.a(Object.class);
    }
}
