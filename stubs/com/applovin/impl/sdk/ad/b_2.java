// Stand-in for SDK internals of the component registry: the app registers no SDK components, so a factory finds none.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.m5_2;

/** A component registrar with its factories: each asks the container for what it builds on and finds nothing there. */
public final class b_2 {
    public static Object u(b_2 registrar, m5_2 container) {
        return container.a(Object.class);
    }

    public static Object C(m5_2 container) {
        return container.a(Object.class);
    }

    public static Object A(Object registrar, m5_2 container) {
        return container.a(Object.class);
    }
}
