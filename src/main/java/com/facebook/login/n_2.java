package com.facebook.login;

/**
 * The app's own holder of one object (a context for the app-name scan, a buffer scheduler for its
 * output buffers), read back through {@link #a}.
 */
public final class n_2 {
    public final Object a;

    public n_2(Object a) {
        this.a = a;
    }
}
