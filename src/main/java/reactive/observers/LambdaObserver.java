/*
 * Routes values and an error from an upstream to the three callbacks, using its own atomic
 * reference as the subscription slot: null before subscribe, the upstream handle after, and the
 * DISPOSED marker once ended or cancelled.
 */
package reactive.observers;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.reactive.Observer;
import app.rx.functions.Consumer;

/**
 * An observer made of callbacks: each value to onNext, an error to onError (or, when that one
 * fails, to the fallback). It holds its subscription so that it can be disposed.
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    final Consumer onNext;
    final Consumer onError;
    final Consumer fallbackError;

    public LambdaObserver(Consumer onNext, Consumer onError, Consumer fallbackError) {
        this.onNext = onNext;
        this.onError = onError;
        this.fallbackError = fallbackError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first subscription is kept; a later one finds the slot taken and is disposed at
        // once.
        if (!compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        // If the value callback throws, the upstream is cancelled first and the exception then
        // goes through onError, which marks this observer disposed.
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            get().dispose();
            onError(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable t) {
        if (isDisposed()) {
            return;
        }
        // Marking disposed before calling back turns any later value or error into a no-op, even
        // one raised from inside the callback.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(t);
        } catch (Throwable e) {
            fallbackError.accept(e);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
