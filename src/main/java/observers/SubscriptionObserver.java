/*
 * Delivers a stream's values, error and completion to three callbacks, with the upstream
 * disposable stored as this AtomicReference's value. A terminal signal or dispose swaps it for
 * DisposableHelper.DISPOSED, and signals after that are ignored. Errors that no callback can take
 * go to UndeliverableErrorHandler.deliverError: one that arrives after the end, or one thrown by
 * the error or completion callback.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.error.UndeliverableErrorHandler;
import app.reactive.Observer;
import webtab.ResultConsumer;

/**
 * Subscribes with three callbacks: one for each value, one for an error, one for completion. It
 * keeps its upstream in itself, so DisposeHelper.dispose(observer) ends the subscription.
 */
public final class SubscriptionObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final ResultConsumer onNext;
    public final ResultConsumer onError;
    public final Runnable onComplete;

    public SubscriptionObserver(ResultConsumer onNext, ResultConsumer onError, Runnable onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    /** True once the subscription ended: disposed, completed or failed. */
    public final boolean isFinished() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only the first disposable is kept. A later one is disposed at once.
        if (!compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(T value) {
        if (isFinished()) {
            return;
        }
        // A throwing value callback disposes the upstream, and its exception ends the stream
        // through onError.
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            get().dispose();
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (isFinished()) {
            // An error that arrives after completion or dispose is reported here instead of going
            // to the error callback.
            UndeliverableErrorHandler.deliverError(t);
            return;
        }
        // The state is marked finished before the callback runs, so nothing reaches the callbacks
        // after this error.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(t);
        } catch (Throwable e) {
            // The stream has already ended, so no callback is left to take the error callback's
            // own failure.
            UndeliverableErrorHandler.deliverError(e);
        }
    }

    @Override
    public final void onComplete() {
        if (isFinished()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            // The state is already DISPOSED, so onError() would only report it as undeliverable.
            // It is reported directly.
            UndeliverableErrorHandler.deliverError(e);
        }
    }
}
