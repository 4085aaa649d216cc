package runnables;

import applock.monitor.ForegroundAppMonitor;
import applock.monitor.TaskInfo;

/**
 * One poll of the foreground app monitor, scheduled every 200 ms by
 * {@link ForegroundAppMonitor#startScheduler()}. Kind 4 (the only kind used) looks up the
 * foreground task and hands it to the monitor's callback, if one is set.
 */
public final class MonitorRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MonitorRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ForegroundAppMonitor monitor = (ForegroundAppMonitor) target;
        TaskInfo taskInfo = monitor.getForegroundTask();
        if (monitor.callback != null) {
            monitor.callback.onForegroundTask(taskInfo);
        }
    }
}
