/*
 * Posts tasks to the main-thread handler held by UiExecutor. It first clears the cancelled flag on
 * cancellable tasks, so that one withdrawn by a pause can run again.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;

import app.icons.DelayedTask;
import app.runtime.CancellableTask;
import app.threading.UiExecutor;

import java.util.concurrent.TimeUnit;

public final class Scheduler {

    public static final UiExecutor handler = new UiExecutor();

    public static void postDelayed(DelayedTask action, long delayMs) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        try {
            if (action instanceof CancellableTask) {
                ((CancellableTask) action).setCancelled(false);
            }
        } catch (Throwable ignored) {
        }
        // TimeUnit.MILLISECONDS.toMillis returns delayMs unchanged.
        UiExecutor.HANDLER.postDelayed(action, unit.toMillis(delayMs));
    }

    /**
     * Runs the action at once when called on the main looper, otherwise posts it there.
     */
    public static void post(Runnable action) {
        try {
            if (action instanceof CancellableTask) {
                ((CancellableTask) action).setCancelled(false);
            }
        } catch (Throwable ignored) {
        }
        Looper looper = Looper.myLooper();
        Handler mainHandler = UiExecutor.HANDLER;
        // Comparing loopers means that a call from the main thread runs the action synchronously,
        // before post returns.
        if (looper == mainHandler.getLooper()) {
            action.run();
            return;
        }
        mainHandler.post(action);
    }
}
