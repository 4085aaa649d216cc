/*
 * Applies the mapping function to each upstream value and passes the result downstream. After the
 * first error or completion the inner observer is done and drops any further signals.
 */
package reactive;

import app.disposable.Disposable;
import app.reactive.Observer;

/** Each value of the source, turned into another by the mapping function. */
public final class MappedObservable<T, R> extends Stream<R> {
    final Stream<T> source;
    final MapFunction function;

    public MappedObservable(Stream<T> source, MapFunction function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new Observer<T>() {
            Disposable upstream;
            boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                // The upstream handle is passed downstream as it is, so disposing downstream
                // disposes the source directly.
                observer.onSubscribe(d);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(T value) {
                if (done) {
                    return;
                }
                R mapped;
                try {
                    mapped = (R) function.apply(value);
                    // A null result is turned into an error, so downstream never receives null.
                    if (mapped == null) {
                        throw new NullPointerException("The mapper function returned a null value.");
                    }
                } catch (Throwable e) {
                    // When mapping fails, the source is stopped first and the failure then goes
                    // out through onError, which sets done; any values the source still pushes are
                    // then ignored.
                    upstream.dispose();
                    onError(e);
                    return;
                }
                observer.onNext(mapped);
            }

            @Override
            public void onError(Throwable t) {
                if (!done) {
                    done = true;
                    observer.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    observer.onComplete();
                }
            }
        });
    }
}
