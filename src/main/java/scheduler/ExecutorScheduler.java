/*
 * Runs scheduler work on a scheduled thread pool that each subclass supplies, built with the
 * daemon thread factory below. Every scheduled task comes back as a Disposable whose dispose
 * cancels its future.
 */
package scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import app.rx.Scheduler;

/** A scheduler backed by a scheduled thread pool; disposing a task cancels it. */
public abstract class ExecutorScheduler extends Scheduler {
    public final ScheduledExecutorService executor;

    protected ExecutorScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // A delay of zero or less submits the task for immediate running, so -5 ms and 0 ms behave
        // alike; any other delay waits in the given unit.
        Future<?> future = delay <= 0 ? executor.submit(run) : executor.schedule(run, delay, unit);
        // Passing false lets a task that has already started run to its end.
        return () -> future.cancel(false);
    }

    static java.util.concurrent.ThreadFactory daemon(String prefix) {
        // One counter per factory, so its threads are named prefix1, prefix2 and so on.
        java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
        return run -> {
            Thread thread = new Thread(run, prefix + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive after other threads end.
            thread.setDaemon(true);
            return thread;
        };
    }
}
