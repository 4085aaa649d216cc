/*
 * Provides one shared computation scheduler, a TaskScheduler over a scheduled thread pool with one
 * daemon thread per processor and at least one thread. Threads are named Computation-1,
 * Computation-2 and so on from a per-pool counter. Each scheduled task is handed back as a
 * Disposable that cancels it.
 */
package schedulers;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.disposable.Disposable;
import reactive.TaskScheduler;

/** Schedulers that run work on background threads. */
public final class BackgroundSchedulers {
    /** For computing work: one daemon thread per processor. */
    public static final TaskScheduler computation =
            new ExecutorScheduler(Math.max(1, Runtime.getRuntime().availableProcessors()), "Computation");

    private BackgroundSchedulers() {
    }

    static final class ExecutorScheduler extends TaskScheduler {
        final ScheduledExecutorService executor;

        ExecutorScheduler(int threads, String name) {
            AtomicInteger count = new AtomicInteger();
            ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(threads, r -> {
                Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
            // Cancelled tasks leave the pool's queue at once, so a disposed task with a long delay
            // does not stay queued until its time comes.
            pool.setRemoveOnCancelPolicy(true);
            executor = pool;
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            // Every delay goes through schedule; zero or negative delays run as soon as a thread
            // is free.
            ScheduledFuture<?> future = executor.schedule(run, delay, unit);
            // Cancelling with false leaves a task that is already running to finish.
            return () -> future.cancel(false);
        }
    }
}
