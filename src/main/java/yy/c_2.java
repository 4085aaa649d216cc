package yy;

import functional.ValueConsumer;
import oy.a_2;

/**
 * The end of a stream: passes each value to onNext, and an error to onError when that is a
 * ValueConsumer (otherwise the error is dropped). b() tells whether it was disposed.
 */
public final class c_2<T> implements a_2.Observer {
    public final ValueConsumer onNext;
    public final Object onError;
    public volatile boolean disposed;

    public c_2(ValueConsumer onNext, Object onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onNext(Object value) {
        if (!disposed) {
            onNext.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!disposed && onError instanceof ValueConsumer) {
            ((ValueConsumer) onError).accept(error);
        }
    }

    @Override
    public boolean b() {
        return disposed;
    }
}
