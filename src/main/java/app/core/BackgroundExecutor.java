package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background pool. Presenters, tasks and init code hand their work to it so that
 * it runs off the main thread; results are posted back by the callers themselves.
 * <p>
 * {@link #executor}, {@link #EXECUTOR} and {@link #threadPool} are three names for the same pool.
 */
public final class BackgroundExecutor {

    /** One thread per core at most, kept alive a while so bursts of small jobs reuse threads. */
    public static final ThreadPoolExecutor executor;
    public static final ThreadPoolExecutor EXECUTOR;
    public static final ThreadPoolExecutor threadPool;

    static {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(cores, cores, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger(0);

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "bg-executor-" + count.getAndIncrement());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        // Idle threads end after the keep-alive time, so an idle app holds no threads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        EXECUTOR = pool;
        threadPool = pool;
    }

    private BackgroundExecutor() {
    }

    /** Runs the runnable on the shared pool. */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
