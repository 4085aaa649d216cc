/*
 * Keeps a copy-on-write list of observers and forwards each pushed value to those present at the
 * call, with each observer's handle removing it from the list. Completion is sent to the current
 * observers, then the list is emptied.
 */
package reactive.subjects;

import java.util.concurrent.CopyOnWriteArrayList;

import app.reactive.Observer;
import reactive.core.Observable;

/** Hands each value it is given to the observers subscribed at that moment. */
public final class PublishSubject<T> extends Observable<T> {
    final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observers.add(observer);
        observer.onSubscribe(() -> observers.remove(observer));
    }

    public void onNext(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onNext(value);
        }
    }

    public void onComplete() {
        for (Observer<? super T> observer : observers) {
            observer.onComplete();
        }
        observers.clear();
    }
}
