/*
 * TimerTask that adds one to the shared ProcessMonitor's heartbeat count and stores the current
 * wall-clock time under last_heartbeat_time on each run.
 */
package app.analytics2;

import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
    public final ProcessMonitor stats;

    public HeartbeatTask(ProcessMonitor stats) {
        this.stats = stats;
    }

    @Override
    public void run() {
        stats.heartbeatCount += 1;
        ProcessMonitor.prefs.setLong(stats.context, "last_heartbeat_time", System.currentTimeMillis());
        ProcessMonitor.logger.debug("onHeartbeat: " + stats.heartbeatCount);
    }
}
