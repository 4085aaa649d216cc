package app.rx;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;
import reactive.TaskScheduler;

/** Where the secure browser's reactive steps run (a thread pool, one thread, or the main thread). */
public abstract class Scheduler extends TaskScheduler {
    public final Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.MILLISECONDS);
    }
}
