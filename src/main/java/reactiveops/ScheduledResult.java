/*
 * Wraps each signal of the source as a Runnable in a concurrent queue and drains the queue in one
 * task on the scheduler. A counter of posted signals limits scheduling: only the post that lifts
 * it from zero schedules a drain, and the drain keeps looping until its subtractions bring it back
 * to zero.
 */
package reactiveops;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.disposable.Disposable;
import reactive.AsyncResult;
import reactive.TaskScheduler;

/**
 * Delivers the source's values and end on the scheduler's thread, one at a time and in order.
 * After disposal nothing more is delivered.
 */
public final class ScheduledResult<T> extends AsyncResult<T> {
    public final AsyncResult<T> source;
    public final TaskScheduler scheduler;

    public ScheduledResult(AsyncResult<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Receiver<? super T> receiver) {
        source.subscribe(new Relay<>(receiver, scheduler));
    }

    static final class Relay<T> implements Receiver<T>, Runnable, Disposable {
        final Receiver<? super T> downstream;
        final TaskScheduler scheduler;
        final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger pending = new AtomicInteger();
        volatile boolean disposed;
        Disposable upstream;

        Relay(Receiver<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            post(() -> downstream.onNext(value));
        }

        @Override
        public void onError(Throwable error) {
            post(() -> downstream.onError(error));
        }

        @Override
        public void onComplete() {
            post(downstream::onComplete);
        }

        void post(Runnable signal) {
            queue.offer(signal);
            if (pending.getAndIncrement() == 0) {
                // With zero delay the drain runs as soon as the scheduler gets to it, on the
                // scheduler's thread and not on the caller's.
                scheduler.scheduleDirect(this, 0L, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            while (true) {
                Runnable signal;
                while ((signal = queue.poll()) != null) {
                    // Signals polled after disposal are discarded rather than run, so the queue
                    // still empties and the counter still falls to zero.
                    if (!disposed) {
                        signal.run();
                    }
                }
                // Example: two signals are posted and the drain handles both; missed 1 takes the
                // counter from 2 to 1, so the loop runs once more and then subtracts 1 to reach 0.
                missed = pending.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            if (upstream != null) {
                upstream.dispose();
            }
        }
    }
}
