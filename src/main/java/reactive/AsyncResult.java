package reactive;

import app.disposable.Disposable;

/**
 * A job's result stream: any number of values, then one end (done or failed). Nothing runs until
 * {@link #subscribe} is called.
 */
public abstract class AsyncResult<T> {
    public final void subscribe(Receiver<? super T> receiver) {
        subscribeActual(receiver);
    }

    protected abstract void subscribeActual(Receiver<? super T> receiver);

    /** Told first of the handle that cancels the job, then of its values and its end. */
    public interface Receiver<T> {
        void onSubscribe(Disposable upstream);

        void onNext(T value);

        void onError(Throwable error);

        void onComplete();
    }
}
