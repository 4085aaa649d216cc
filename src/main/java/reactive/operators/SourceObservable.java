/*
 * Moves a source's signals onto a scheduler: each value, error or completion is queued as a
 * two-slot array of kind code and payload, and one drain task on the scheduler delivers them in
 * order. The inherited atomic integer counts signals not yet accounted for, so only the signal
 * that raises it from zero schedules a drain.
 */
package reactive.operators;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.disposable.Disposable;
import app.reactive.Observer;
import app.rx.Scheduler;
import reactive.core.Observable;

/** A source's values handed on, in order, on a scheduler. */
public final class SourceObservable<T> extends Observable<T> {
    final Observable<T> source;
    final Scheduler scheduler;

    public SourceObservable(Observable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ObserveOn<>(observer, scheduler));
    }

    static final class ObserveOn<T> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
        final Observer<? super T> downstream;
        final Scheduler scheduler;
        final ConcurrentLinkedQueue<Object[]> queue = new ConcurrentLinkedQueue<>();
        volatile boolean disposed;
        Disposable upstream;

        ObserveOn(Observer<? super T> downstream, Scheduler scheduler) {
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
            // Kind codes: 0 value, 1 error, 2 completion; run() decodes them by the same codes.
            queue.offer(new Object[]{0, value});
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            queue.offer(new Object[]{1, t});
            schedule();
        }

        @Override
        public void onComplete() {
            queue.offer(new Object[]{2, null});
            schedule();
        }

        void schedule() {
            // Example: three signals arrive before the drain starts; the count goes from 0 to 3
            // and only the first call schedules.
            if (getAndIncrement() == 0) {
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            // missed holds how many signals this pass has accounted for; if subtracting it leaves
            // a nonzero count, more arrived during the pass and the loop drains again.
            int missed = 1;
            do {
                Object[] signal;
                while ((signal = queue.poll()) != null) {
                    // Disposal is checked per signal, so it drops everything still queued even in
                    // the middle of a drain.
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    int kind = (Integer) signal[0];
                    if (kind == 0) {
                        downstream.onNext((T) signal[1]);
                    } else if (kind == 1) {
                        downstream.onError((Throwable) signal[1]);
                    } else {
                        downstream.onComplete();
                    }
                }
                missed = addAndGet(-missed);
            } while (missed != 0);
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
