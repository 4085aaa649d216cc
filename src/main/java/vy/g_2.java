package vy;

import oy.a_2;

/** Wraps a source stream, so that a(executor) can move its delivery onto another thread. */
public final class g_2<T> extends a_2<T> {
    public final a_2<T> source;

    public g_2(a_2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(Observer observer) {
        source.subscribe(observer);
    }
}
