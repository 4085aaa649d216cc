package schedulers;

import reactive.TaskScheduler;

/** The schedulers that reactive chains subscribe on. */
public final class SchedulerPool {
    /** Background work (database, package manager): the shared background threads. */
    public static final TaskScheduler BACKGROUND = BackgroundSchedulers.computation;

    private SchedulerPool() {
    }
}
