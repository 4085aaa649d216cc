/*
 * Hands a stream to three callbacks, keeping the upstream disposable as this AtomicReference's
 * value. The value moves from null to the upstream on subscribe, and to DisposableHelper.DISPOSED
 * on dispose or on the first terminal signal. Every signal checks for DISPOSED first, so after
 * that point no callback runs.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.reactive.Observer;
import app.rx.functions.Consumer;
import functions.CompletionAction;

/**
 * Hands a stream's values, error and end to three callbacks. It keeps its subscription in itself,
 * so disposing it (disposal.DisposeHelper) cancels the work upstream.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    final Consumer onNext;
    final Consumer onError;
    final CompletionAction onComplete;

    public CallbackObserver(Consumer onNext, Consumer onError, CompletionAction onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first disposable is kept. A second one is disposed at once.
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
        // If the value callback throws, the stored upstream is disposed and the exception ends the
        // stream through onError, reaching the error callback.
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
        // The upstream is replaced with DISPOSED before the callback runs, so any signal that
        // arrives during or after it is ignored.
        lazySet(DisposableHelper.DISPOSED);
        onError.accept(t);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            // The state is already DISPOSED here, so calling onError() would drop this exception.
            // It goes straight to the error callback instead.
            onError.accept(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
