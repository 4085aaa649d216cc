package operators;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import app.reactive.Observer;
import reactive.Stream;
import reactive.TaskScheduler;

/**
 * Passes on at most one value per window: the first value at once, then, when more came in during
 * the window, the latest of them at its end. The window is WINDOW units of the given time unit.
 */
public final class ThrottledSource<T> extends Stream<T> {
    public static final long WINDOW = 300L;

    final Stream<T> source;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public ThrottledSource(Stream<T> source, TimeUnit unit, TaskScheduler scheduler) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ThrottleObserver<>(observer, unit, scheduler));
    }

    static final class ThrottleObserver<T> implements Observer<T>, Disposable, Runnable {
        final Observer<? super T> downstream;
        final TimeUnit unit;
        final TaskScheduler scheduler;
        Disposable upstream;
        Disposable timer;
        boolean windowOpen;
        boolean hasLatest;
        T latest;
        boolean done;

        ThrottleObserver(Observer<? super T> downstream, TimeUnit unit, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            synchronized (this) {
                if (done) {
                    return;
                }
                if (windowOpen) {
                    latest = value;
                    hasLatest = true;
                    return;
                }
                windowOpen = true;
                timer = scheduler.scheduleDirect(this, WINDOW, unit);
            }
            downstream.onNext(value);
        }

        /** End of a window: the latest value that came in, if any, and a new window after it. */
        @Override
        public void run() {
            T value;
            synchronized (this) {
                if (done || !hasLatest) {
                    windowOpen = false;
                    return;
                }
                value = latest;
                latest = null;
                hasLatest = false;
                timer = scheduler.scheduleDirect(this, WINDOW, unit);
                // Under the lock, so that stop() and the terminal signal come only after it.
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (stop()) {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (stop()) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            stop();
            if (upstream != null) {
                upstream.dispose();
            }
        }

        private synchronized boolean stop() {
            if (done) {
                return false;
            }
            done = true;
            latest = null;
            if (timer != null) {
                timer.dispose();
            }
            return true;
        }
    }
}
