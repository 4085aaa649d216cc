package reactive;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;

/** Runs work on some thread, now or after a delay; disposing the answer cancels work not yet run. */
public abstract class TaskScheduler {
    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);
}
