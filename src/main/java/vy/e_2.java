/*
 * Each subscribe call subscribes the source with a new inner observer that maps every value before
 * passing it down, while source errors and calls to b() go straight to the downstream observer.
 */
package vy;

import oy.a_2;
import reactive.MapFunction;

/** A stream of the source's values, each turned by the map function; a failure goes to onError. */
public final class e_2<T, R> extends a_2<R> {
    public final a_2<T> source;
    public final MapFunction function;

    public e_2(a_2<T> source, MapFunction function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public void subscribe(final Observer observer) {
        source.subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                Object mapped;
                try {
                    mapped = function.apply(value);
                } catch (Throwable t) {
                    observer.onError(t);
                    // Returning here skips onNext for this value only; the inner observer keeps no
                    // state, so a later value from the source is still mapped and passed on.
                    return;
                }
                observer.onNext(mapped);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public boolean b() {
                return observer.b();
            }
        });
    }
}
