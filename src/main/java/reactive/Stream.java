/*
 * Base class of the observable streams: subscribe hands the observer to the subclass's
 * subscribeActual. observeOn wraps the stream so that each signal is queued and then delivered on
 * the scheduler by ObserveOnObserver, in arrival order and one drain task at a time.
 */
package reactive;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.disposable.Disposable;
import app.reactive.Observer;

/** A source of values that observers subscribe to. */
public abstract class Stream<T> {

    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer<? super T> observer);

    /** The same values, handed to the observer on the given scheduler, in order. */
    public final Stream<T> observeOn(TaskScheduler scheduler) {
        Stream<T> source = this;
        return new Stream<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(new ObserveOnObserver<>(observer, scheduler));
            }
        };
    }

    /** Queues the signals and drains them in one scheduled task at a time. */
    static final class ObserveOnObserver<T> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
        final Observer<? super T> downstream;
        final TaskScheduler scheduler;
        /**
         * Signals are queued in three forms: each value is boxed in a one-element Object[], so
         * that a value which is itself a Throwable is not taken for an error; a Throwable means an
         * error; this object itself means completion.
         */
        final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        volatile boolean disposed;
        Disposable upstream;

        ObserveOnObserver(Observer<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // Downstream gets this observer as its handle, so disposing it also stops the drain
            // and the upstream.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            queue.offer(new Object[]{value});
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            queue.offer(t);
            schedule();
        }

        @Override
        public void onComplete() {
            queue.offer(this);
            schedule();
        }

        @Override
        public void dispose() {
            disposed = true;
            if (upstream != null) {
                upstream.dispose();
            }
            // Queued signals that have not been delivered yet are dropped.
            queue.clear();
        }

        void schedule() {
            // The AtomicInteger counts signals not yet handled; a drain task is scheduled only
            // when the count rises from 0, so at most one run is draining at any time.
            if (getAndIncrement() == 0) {
                scheduler.scheduleDirect(this, 0L, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            int missed = 1;
            do {
                Object signal;
                while (!disposed && (signal = queue.poll()) != null) {
                    if (signal instanceof Object[]) {
                        downstream.onNext((T) ((Object[]) signal)[0]);
                    } else if (signal instanceof Throwable) {
                        // An end signal sets disposed, so anything still queued after it is never
                        // delivered.
                        disposed = true;
                        downstream.onError((Throwable) signal);
                    } else {
                        disposed = true;
                        downstream.onComplete();
                    }
                }
                // The count left over tells whether signals arrived during this pass. For example,
                // two values queued before run started make the count 2; the pass delivers both,
                // addAndGet(-1) leaves 1, and a second pass finds the queue empty and brings the
                // count to 0, which ends the loop.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
