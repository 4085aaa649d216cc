package zy;

import yy.c_2;

/** Disposes a stream subscription: it gets no further values. */
public final class b_2 {
    private b_2() {
    }

    public static void a(c_2 subscription) {
        if (subscription != null) {
            subscription.disposed = true;
        }
    }
}
