/*
 * Passes each source value through the mapper and forwards the result, handing the upstream handle
 * on unchanged so downstream disposal reaches the source directly. A mapper failure ends the
 * stream: the upstream is cancelled, the downstream gets that error, and the done flag then drops
 * later signals.
 */
package reactive.operators;

import app.disposable.Disposable;
import app.reactive.Observer;
import app.rx.functions.Function;
import reactive.core.Observable;

/** Each value of the source, turned into another by the function. */
public final class FilterObservable<T, R> extends Observable<R> {
    final Observable<T> source;
    final Function mapper;

    public FilterObservable(Observable<T> source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new Observer<T>() {
            Disposable upstream;
            boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                // The downstream receives the source's own handle, so no wrapper sits between
                // them.
                observer.onSubscribe(d);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(T value) {
                if (done) {
                    return;
                }
                R result;
                // done is set before the error is sent, so values the source still emits after
                // cancellation are dropped.
                try {
                    result = (R) mapper.apply(value);
                } catch (Throwable e) {
                    done = true;
                    upstream.dispose();
                    observer.onError(e);
                    return;
                }
                observer.onNext(result);
            }

            @Override
            public void onError(Throwable t) {
                if (done) {
                    return;
                }
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                observer.onComplete();
            }
        });
    }
}
