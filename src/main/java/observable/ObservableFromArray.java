/*
 * Turns an array into a synchronous stream. On subscribe, the observer first gets a disposable.
 * Then each element is pushed on the caller's thread, and the stream ends with onComplete unless a
 * dispose or a null element stops it first.
 */
package observable;

import app.disposable.Disposable;
import app.reactive.Observer;
import reactive.core.Observable;

/** Emits the array's items in order, then completes; stops early when the observer disposes. */
public final class ObservableFromArray<T> extends Observable<T> {
    public final T[] array;

    public ObservableFromArray(T[] array) {
        this.array = array;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A one-element array lets the anonymous Disposable set a flag that the loop below can
        // read.
        final boolean[] disposed = {false};
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
            }
        });
        // The flag is checked before each element, so disposing inside onNext stops delivery
        // before the next one.
        for (T item : array) {
            if (disposed[0]) {
                return;
            }
            // A null element ends the stream with an error, and no onComplete follows.
            if (item == null) {
                observer.onError(new NullPointerException("The element at an index is null"));
                return;
            }
            observer.onNext(item);
        }
        if (!disposed[0]) {
            observer.onComplete();
        }
    }
}
