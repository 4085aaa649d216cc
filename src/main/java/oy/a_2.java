package oy;

import java.util.concurrent.Executor;

/**
 * The app's small value stream: a source that pushes values to the observers subscribed to it.
 * a(executor) gives a stream that hands each value on through the executor.
 */
public abstract class a_2<T> {

    /** Receives the values of a stream until it is disposed. */
    public interface Observer {
        void onNext(Object value);

        void onError(Throwable error);

        boolean b();
    }

    public abstract void subscribe(Observer observer);

    /** Subscribes the observer (b in the shrunk code). */
    public final void b(Observer observer) {
        subscribe(observer);
    }

    public final a_2<T> a(final Executor executor) {
        final a_2<T> source = this;
        return new a_2<T>() {
            @Override
            public void subscribe(final Observer observer) {
                source.subscribe(new Observer() {
                    @Override
                    public void onNext(final Object value) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!observer.b()) {
                                    observer.onNext(value);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable error) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!observer.b()) {
                                    observer.onError(error);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean b() {
                        return observer.b();
                    }
                });
            }
        };
    }
}
