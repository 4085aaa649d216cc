/*
 * Emits 0 once after the given delay on the given scheduler, then completes; disposing cancels the
 * pending task.
 */
package app.rx.observable;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import app.reactive.Observer;
import app.rx.Scheduler;
import reactive.core.Observable;

/** Emits 0 once, after a delay (milliseconds) on a scheduler, then completes. */
public final class TimerSource extends Observable<Long> {
    final long delayMillis;
    final Scheduler scheduler;

    public TimerSource(long delayMillis, Scheduler scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super Long> observer) {
        // Shared by the disposable and the scheduled task; disposing sets the flag and cancels the
        // task once it exists.
        final boolean[] disposed = new boolean[1];
        final Disposable[] task = new Disposable[1];
        observer.onSubscribe(() -> {
            disposed[0] = true;
            Disposable t = task[0];
            if (t != null) {
                t.dispose();
            }
        });
        task[0] = scheduler.scheduleDirect(() -> {
            if (!disposed[0]) {
                observer.onNext(0L);
                observer.onComplete();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
        // Disposal inside onSubscribe ran before task[0] was set, so that task is cancelled here.
        if (disposed[0]) {
            task[0].dispose();
        }
    }
}
