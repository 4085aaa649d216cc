package ez;

import java.util.concurrent.CopyOnWriteArrayList;

import oy.a_2;

/** A stream that anyone can push values into with d(value); each goes to every live observer. */
public final class b_2<T> extends a_2<T> {
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(Observer observer) {
        observers.add(observer);
    }

    public final void d(T value) {
        for (Observer observer : observers) {
            if (observer.b()) {
                observers.remove(observer);
            } else {
                observer.onNext(value);
            }
        }
    }
}
