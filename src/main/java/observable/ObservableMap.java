/*
 * Wraps a source so each value passes through mapper before it reaches the observer. Subscribing
 * attaches an inner observer to the source. That observer hands the source's own disposable
 * downstream, so a downstream dispose reaches the source directly. The done flag makes the first
 * terminal signal final: after a mapper failure, an error or a completion, later signals are
 * dropped.
 */
package observable;

import app.disposable.Disposable;
import app.reactive.Observer;
import app.rx.functions.Function;
import reactive.core.Observable;

/** Emits the mapper's result for each item of the source; a failing mapper ends the chain with its error. */
public final class ObservableMap<T, R> extends Observable<R> {
    public final Observable<T> source;
    public final Function<? super T, ? extends R> mapper;

    public ObservableMap(Observable<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Observer<? super R> observer) {
        source.subscribe(new Observer<T>() {
            private Disposable upstream;
            private boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                // The source's own disposable goes downstream unchanged, so a downstream cancel
                // disposes the source itself.
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (done) {
                    return;
                }
                R result;
                try {
                    result = mapper.apply(value);
                    // A null result is treated as a mapper failure, so the observer never receives
                    // null.
                    if (result == null) {
                        throw new NullPointerException("The mapper function returned a null value.");
                    }
                } catch (Throwable e) {
                    errors.ErrorUtils.throwIfFatal(e);
                    // Disposing upstream first stops the source from sending more. onError then
                    // sets done, so any value already on its way is dropped by the check at the
                    // top.
                    upstream.dispose();
                    onError(e);
                    return;
                }
                observer.onNext(result);
            }

            @Override
            public void onError(Throwable t) {
                if (done) {
                    return;
                }
                done = true;
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                observer.onComplete();
            }
        });
    }
}
