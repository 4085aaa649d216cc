/*
 * Hands out one lazily created scheduler that posts tasks to a Handler on the main looper; each
 * scheduled task returns a Disposable that removes its pending post.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import reactive.TaskScheduler;

/** The scheduler that runs work on the Android main thread. */
public final class MainThreadSchedulers {
    private static volatile TaskScheduler main;

    private MainThreadSchedulers() {
    }

    public static TaskScheduler main() {
        TaskScheduler scheduler = main;
        if (scheduler == null) {
            scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
            main = scheduler;
        }
        return scheduler;
    }

    static final class HandlerScheduler extends TaskScheduler {
        final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            // Wraps run in a fresh Runnable, so removeCallbacks drops only this posting even when
            // the same run is scheduled more than once.
            Runnable task = run::run;
            // Negative delays are raised to zero, so the task runs on the next pass of the main
            // looper.
            handler.postDelayed(task, Math.max(0L, unit.toMillis(delay)));
            return () -> handler.removeCallbacks(task);
        }
    }
}
