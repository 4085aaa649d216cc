package reactive.core;

import app.reactive.Observer;
import app.rx.Scheduler;
import reactive.operators.SourceObservable;

/** A source of values for the secure browser's address editor (typed text, then suggestions). */
public abstract class Observable<T> {

    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer<? super T> observer);

    /** The same values, handed on one at a time, in order, on the scheduler. */
    public final SourceObservable<T> observeOn(Scheduler scheduler) {
        return new SourceObservable<>(this, scheduler);
    }
}
