// Stand-in for the Facebook SDK's feature manager (obfuscated): only its feature-check callback is used.
package com.facebook.internal;

public final class k_2 {
    private k_2() {
    }

    /** Told whether a checked SDK feature is switched on. */
    public interface a_2 {
        void h(boolean enabled);
    }
}
