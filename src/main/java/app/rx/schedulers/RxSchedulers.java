package app.rx.schedulers;

import app.rx.Scheduler;
import schedulers.Schedulers;

/** The shared schedulers under the names the browser's reactive steps use. */
public final class RxSchedulers {
    public static final Scheduler computationScheduler = Schedulers.computationScheduler;

    private RxSchedulers() {
    }
}
