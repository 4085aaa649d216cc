/*
 * Groups a WorkScheduler, a TaskScheduler for deferred runnables and a map for tracking those
 * runnables. DelayedWorkScheduleRunnable reaches the scheduler through this tracker and logs under
 * its TAG.
 */
package work.delayed;

import java.util.HashMap;

import logging.LogUtils;

import runner.TaskScheduler;

public final class DelayedWorkTracker {
    public static final String TAG = LogUtils.tag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final TaskScheduler runnableScheduler;
    public final HashMap runnables = new HashMap();

    public DelayedWorkTracker(WorkScheduler scheduler, TaskScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
    }
}
