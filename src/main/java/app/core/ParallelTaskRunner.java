package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Works through the items of a {@link Job} on several threads at once and returns from
 * {@link #run()} when every item has been handled.
 */
public final class ParallelTaskRunner<T> {
    private static final String TAG = "ParallelTaskRunner";

    public final int threadCount;
    public final Job<T> job;

    public ParallelTaskRunner(int threadCount, Job<T> job) {
        this.threadCount = Math.max(1, threadCount);
        this.job = job;
    }

    /** Starts the threads and waits for them to run out of items. */
    public void run() {
        List<Thread> threads = new ArrayList<>(threadCount);
        for (int i = 0; i < threadCount; i++) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        T item;
                        // Items are handed out one at a time, so no two threads get the same one.
                        synchronized (ParallelTaskRunner.this) {
                            item = job.nextItem();
                        }
                        if (item == null) {
                            return;
                        }
                        try {
                            job.handleItem(item);
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to handle item", e);
                        }
                    }
                }
            }, "parallel-task-" + i);
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Log.w(TAG, "Interrupted while waiting for the workers", e);
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The work: a source of items and what to do with each. */
    public interface Job<T> {
        /** The next item to handle, or null when all have been handed out. Called one thread at a time. */
        T nextItem();

        /** Handles one item; called on several threads at once. */
        void handleItem(T item);
    }
}
