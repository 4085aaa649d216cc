/*
 * Thread pool executor that can be used with try-with-resources, with a volatile static field a
 * for a shared instance. close blocks until every queued and running task has finished.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class w0_2 extends ThreadPoolExecutor implements AutoCloseable {
    public static volatile w0_2 a;

    // Shuts down and waits for termination, restoring the interrupt flag if interrupted meanwhile.
    @Override
    public final void close() {
        // The common ForkJoinPool is excluded, so close leaves it running.
        if ((java.util.concurrent.ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                while (!isTerminated) {
                    try {
                        // Waits in one-day slices and loops until termination is confirmed.
                        isTerminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // The first interrupt escalates to shutdownNow and waiting continues.
                        // Later interrupts are absorbed.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public w0_2(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }
}
