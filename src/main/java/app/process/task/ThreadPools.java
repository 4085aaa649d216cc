/*
 * Lazily creates the shared upload executor on first use, with double-checked locking on the
 * class. Every later call returns the same pool.
 */
package app.process.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    public static ThreadPoolExecutor uploadExecutor;
    public static ThreadPoolExecutor secondaryExecutor;

    /**
     * اجراکنندهٔ مشترک با رشته‌هایی به نام ALOG_UP_؛ در اولین فراخوانی ساخته می‌شود.
     */
    public static ExecutorService getUploadExecutor() {
        // The outer check skips the lock once the pool exists. The inner check stops two threads
        // that both saw null from each building a pool.
        if (uploadExecutor == null) {
            synchronized (ThreadPools.class) {
                if (uploadExecutor == null) {
                    // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads
                    // beyond the core size only when the queue refuses a task. This queue never
                    // refuses, so tasks run one at a time on a single worker.
                    uploadExecutor = new ThreadPoolExecutor(
                            /*corePoolSize*/1,
                            /*maxPoolSize*/2,
                            /*keepAliveTime*/60L,
                            /*unit*/TimeUnit.SECONDS,
                            /*workQueue*/new LinkedBlockingQueue<Runnable>(),
                            new ThreadFactory() {
                                // Each factory numbers its own threads from zero, giving
                                // ALOG_UP_0, ALOG_UP_1 and so on.
                                public final AtomicInteger mThreadCount = new AtomicInteger(0);
                                @Override
                                public final Thread newThread(Runnable runnable) {
                                    return new Thread(null, runnable, "ALOG_UP_"+mThreadCount.getAndIncrement());
                                }
                            });
                }
            }
        }
        return uploadExecutor;
    }
}
