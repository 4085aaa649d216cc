/*
 * Deferred task that casts the stored element to PlaybackControls and calls scheduleDelayed with
 * the stored time.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.icons.PlaybackControls;

public final class ScheduleTask implements DelayedTask {
    public final Object scheduler;
    public final long time;

    public ScheduleTask(Object scheduler, long time) {
        this.scheduler = scheduler;
        this.time = time;
    }

    @Override
    public final void run() {
        ((PlaybackControls) this.scheduler).scheduleDelayed(this.time);
    }
}
