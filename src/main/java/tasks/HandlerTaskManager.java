package tasks;

import android.os.Handler;

/** Runs tasks on the looper of one handler (a background HandlerThread's, as its factories make it). */
public final class HandlerTaskManager implements TaskManager {
    public final Handler handler;

    public HandlerTaskManager(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
