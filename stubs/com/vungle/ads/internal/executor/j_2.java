// Stand-in for a task of the Vungle ad SDK's executor: it wraps one Runnable, and the executor's three entry points (a, b, c) each run it on the calling thread.
package com.vungle.ads.internal.executor;

public final class j_2 implements Runnable {
    public final Runnable task;
    public volatile boolean done;

    public j_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
        done = true;
    }

    public static void a(j_2 task) {
        task.run();
    }

    public static void b(j_2 task) {
        task.run();
    }

    public static void c(j_2 task) {
        task.run();
    }
}
