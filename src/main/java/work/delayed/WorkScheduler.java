package work.delayed;

import workmodel.ScheduledWork;

/** Schedules deferred work once its delay has passed. */
public interface WorkScheduler {
    void schedule(ScheduledWork... works);
}
