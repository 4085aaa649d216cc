package app.reactive;

import app.disposable.Disposable;

/**
 * Receives what a reactive source emits: first the subscription, then any number of values, then
 * either completion or an error.
 */
public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable t);

    void onComplete();
}
