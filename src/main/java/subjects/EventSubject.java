/*
 * Multicasts values: subscribeActual adds each observer to a copy-on-write list and hands it a
 * disposable that removes it again, onNext passes each value to the current list, and onError or
 * onComplete passes the terminal event and then empties the list.
 */
package subjects;

import java.util.concurrent.CopyOnWriteArrayList;

import app.disposable.Disposable;
import app.reactive.Observer;
import reactive.Stream;

/** Hands every value pushed into it to the observers subscribed at that time. */
public final class EventSubject<T> extends Stream<T> implements Observer<T> {
    /**
     * Copy-on-write lets an observer dispose itself while a value is being delivered, since each
     * loop walks a snapshot of the list.
     */
    final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observers.add(observer);
        observer.onSubscribe(() -> observers.remove(observer));
    }

    /**
     * Disposables handed to the subject itself are ignored.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onNext(value);
        }
    }

    @Override
    public void onError(Throwable t) {
        for (Observer<? super T> observer : observers) {
            observer.onError(t);
        }
        observers.clear();
    }

    @Override
    public void onComplete() {
        for (Observer<? super T> observer : observers) {
            observer.onComplete();
        }
        observers.clear();
    }
}
