package pipeline;

import android.os.Handler;

/**
 * A piece of work queued on a handler that can be dropped before it runs (the swipe cleaner uses
 * it to run one album reload after a burst of media-store changes).
 */
public final class PipelineTask implements Runnable {
    public final Handler handler;
    public final Runnable action;
    private volatile boolean disposed;

    public PipelineTask(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    /** Queues the action to run after delayMillis on the handler's thread. */
    public static PipelineTask schedule(Handler handler, Runnable action, long delayMillis) {
        PipelineTask task = new PipelineTask(handler, action);
        handler.postDelayed(task, delayMillis);
        return task;
    }

    @Override
    public void run() {
        if (disposed) {
            return;
        }
        disposed = true;
        action.run();
    }

    /** Drops the action if it has not run yet. */
    public void dispose() {
        disposed = true;
        handler.removeCallbacks(this);
    }

    /** True once the action has run or was dropped. */
    public boolean isDisposed() {
        return disposed;
    }
}
