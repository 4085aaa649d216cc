/*
 * A shared source that completes each subscriber at once, emitting no values.
 */
package app.rx.observable;

import app.reactive.Observer;
import reactive.core.Observable;

/** A source that completes at once without values. */
public final class EmptySource extends Observable<Object> {
    public static final EmptySource INSTANCE = new EmptySource();

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // The disposable does nothing, as there is nothing pending to cancel.
        observer.onSubscribe(() -> {
        });
        observer.onComplete();
    }
}
