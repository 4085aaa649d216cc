package com.inmobi.media;

/**
 * A piece of deferred work: {@link #c} runs it once (later calls do nothing).
 * DeferredActionRunnable's kind 0 hands it over this way.
 */
public final class l1_2 {
    public final Runnable work;
    public boolean done;

    public l1_2(Runnable work) {
        this.work = work;
    }

    public static void c(l1_2 task) {
        if (task == null || task.done) {
            return;
        }
        task.done = true;
        if (task.work != null) {
            task.work.run();
        }
    }

    /** Runs the task (once) and then tells the listener. */
    public static void a(l1_2 task, gk_2 listener) {
        c(task);
        if (listener != null) {
            listener.onDone();
        }
    }
}
