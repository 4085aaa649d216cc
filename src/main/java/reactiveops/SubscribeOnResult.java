/*
 * Hands the receiver a cancel handle at once, then schedules the real subscription to the source
 * on the scheduler with zero delay, passing later signals straight through on whatever thread the
 * source emits them. One-element arrays act as mutable cells shared by the lambdas.
 */
package reactiveops;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import reactive.AsyncResult;
import reactive.TaskScheduler;

/** Subscribes to the source on the scheduler's thread, so the job runs there. */
public final class SubscribeOnResult<T> extends AsyncResult<T> {
    public final AsyncResult<T> source;
    public final TaskScheduler scheduler;

    public SubscribeOnResult(AsyncResult<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Receiver<? super T> receiver) {
        final Disposable[] upstream = new Disposable[1];
        final boolean[] disposed = new boolean[1];
        final Disposable[] task = new Disposable[1];
        // Cancelling drops the job if it has not started yet, and cancels it if it has.
        receiver.onSubscribe(() -> {
            // Locked on the same cell as onSubscribe, so either the handle is already stored and
            // gets disposed here, or the flag is seen there and the handle is disposed when it
            // arrives.
            synchronized (upstream) {
                disposed[0] = true;
                if (upstream[0] != null) {
                    upstream[0].dispose();
                }
            }
            if (task[0] != null) {
                task[0].dispose();
            }
        });
        task[0] = scheduler.scheduleDirect(() -> source.subscribe(new Receiver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                synchronized (upstream) {
                    upstream[0] = d;
                    if (disposed[0]) {
                        d.dispose();
                    }
                }
            }

            @Override
            public void onNext(T value) {
                // Signals are forwarded without a thread switch or a disposed check.
                receiver.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                receiver.onError(error);
            }

            @Override
            public void onComplete() {
                receiver.onComplete();
            }
        }), 0L, TimeUnit.MILLISECONDS);
    }
}
