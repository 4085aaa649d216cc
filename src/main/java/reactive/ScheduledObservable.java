/*
 * Makes the act of subscribing to the source run as a task on the scheduler. Downstream gets the
 * SubscribeOn handle first, so it can cancel both the pending task and the source connection once
 * that arrives.
 */
package reactive;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.reactive.Observer;

/** Subscribes to the source on the scheduler, so the source and its steps run there. */
public final class ScheduledObservable<T> extends Stream<T> {
    final Stream<T> source;
    final TaskScheduler scheduler;

    public ScheduledObservable(Stream<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        SubscribeOn<T> parent = new SubscribeOn<>(observer);
        // Downstream receives its handle before the task is scheduled, so it can dispose even
        // before the source has been subscribed.
        observer.onSubscribe(parent);
        Disposable d = scheduler.scheduleDirect(() -> source.subscribe(parent), 0L, TimeUnit.MILLISECONDS);
        // If dispose already filled task, the compareAndSet fails and the newly scheduled task is
        // cancelled here, so it is not left running.
        if (!parent.task.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    /**
     * The object's own reference holds the source's Disposable, and task holds the scheduled
     * subscription job; dispose cancels both.
     */
    static final class SubscribeOn<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final AtomicReference<Disposable> task = new AtomicReference<>();

        SubscribeOn(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream is kept; any other, including one arriving after this
            // reference was filled during disposal, is disposed at once.
            if (!compareAndSet(null, d)) {
                d.dispose();
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // The task slot is marked disposed so that a task scheduled later fails its
            // compareAndSet in subscribeActual and gets cancelled there.
            Disposable t = task.getAndSet(DisposableHelper.DISPOSED);
            if (t != null && t != DisposableHelper.DISPOSED) {
                t.dispose();
            }
        }
    }
}
