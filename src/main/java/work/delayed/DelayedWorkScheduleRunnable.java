/*
 * Runnable that, when run, logs the stored ScheduledWork's id and hands the work to the tracker's
 * WorkScheduler. It keeps the tracker and work spec given at construction, so it can be posted and
 * run later.
 */
package work.delayed;

import logging.LogUtils;

import workmodel.ScheduledWork;

public final class DelayedWorkScheduleRunnable implements Runnable {
    public final DelayedWorkTracker workTracker;
    public final ScheduledWork workSpec;

    public DelayedWorkScheduleRunnable(DelayedWorkTracker delayedWorkTracker, ScheduledWork workSpec) {
        this.workTracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtils logUtils = LogUtils.get();
        String tag = DelayedWorkTracker.TAG;
        StringBuilder message = new StringBuilder("Scheduling work ");
        ScheduledWork work = this.workSpec;
        message.append(work.id);
        logUtils.debug(tag, message.toString());
        // The scheduler is read through the tracker when the task runs; this class keeps no
        // scheduler reference of its own.
        this.workTracker.scheduler.schedule(work);
    }
}
