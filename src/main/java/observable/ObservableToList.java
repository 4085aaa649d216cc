/*
 * Buffers a source into one ArrayList and, when the source completes, emits it as a single item
 * followed by onComplete. The collection field is also the state: it is null after an error or
 * after the list was emitted, which turns later values and a repeated completion into no-ops.
 */
package observable;

import java.util.ArrayList;
import java.util.List;

import app.disposable.Disposable;
import app.reactive.Observer;
import reactive.core.Observable;

/** Collects every item of the source and emits them as one list when the source completes. */
public final class ObservableToList<T> extends Observable<List<T>> {
    public final Observable<T> source;

    public ObservableToList(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final Observer<? super List<T>> observer) {
        source.subscribe(new Observer<T>() {
            // For example, a source sending 1, 2, 3 and then completing gives the observer [1, 2,
            // 3] once. An empty source gives an empty list.
            private List<T> collection = new ArrayList<>();

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (collection != null) {
                    collection.add(value);
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error discards whatever was collected, and no list is emitted.
                collection = null;
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                List<T> list = collection;
                if (list == null) {
                    return;
                }
                // The field is cleared before emitting, so a second onComplete finds null and
                // sends nothing.
                collection = null;
                observer.onNext(list);
                observer.onComplete();
            }
        });
    }
}
