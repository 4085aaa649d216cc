/*
 * Gives one shared scheduler that posts work to the main thread's looper through a single Handler,
 * after the given delay; the returned handle removes that run if it has not started yet.
 */
package reactive.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import app.rx.Scheduler;

/** The scheduler that runs steps on the main thread. */
public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            // Negative delays are clamped to zero before they are converted to milliseconds.
            handler.postDelayed(run, unit.toMillis(Math.max(delay, 0L)));
            return () -> handler.removeCallbacks(run);
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
