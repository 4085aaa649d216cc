/*
 * Forwards a result stream to three callbacks, with one volatile flag serving as both the end
 * marker and the cancelled marker, so after an error, completion or dispose nothing more is passed
 * on.
 */
package reactiveobservers;

import app.disposable.Disposable;
import functional.ValueConsumer;
import functions.CompletionAction;
import reactive.AsyncResult;

/**
 * Hands a result stream's values, failure and end to three callbacks. Disposing it cancels the
 * job upstream and drops whatever is still to come.
 */
public final class CallbackObserver<T> implements AsyncResult.Receiver<T>, Disposable {
    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Throwable> onError;
    public final CompletionAction onComplete;
    private volatile boolean disposed;
    private Disposable upstream;

    public CallbackObserver(ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError,
                            CompletionAction onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        // Disposal may arrive before the subscription; the late handle is then cancelled at once.
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        if (!disposed) {
            onNext.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!disposed) {
            // The flag is set before the callback runs, so a re-entrant signal raised from it is
            // ignored.
            disposed = true;
            onError.accept(error);
        }
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            disposed = true;
            // An exception from the completion action goes straight to the error callback; the
            // flag is already set, so this call does not pass through onError.
            try {
                onComplete.run();
            } catch (Exception e) {
                onError.accept(e);
            }
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
    }
}
