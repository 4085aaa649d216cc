/*
 * TimerTask that sends a process-alive analytics event at most once per rolling day. Each run
 * compares the stored last-send time with now. When an event is due, it increments the monitor's
 * in-memory active-day count, reports it with the start count and alive durations read from the
 * monitor's preferences, then saves the send time.
 */
package app.analytics2;

import android.text.format.DateUtils;

import app.lifecycle.Analytics;

import java.util.HashMap;
import java.util.TimerTask;

public final class ProcessDailyAliveTask extends TimerTask {
    public final ProcessMonitor stats;

    public ProcessDailyAliveTask(ProcessMonitor stats) {
        this.stats = stats;
    }

    @Override
    public void run() {
        long lastSendProgressActiveTime = ProcessMonitor.prefs.getLong(
                stats.context, "last_send_event_time", 0L);
        long elapsed = System.currentTimeMillis() - lastSendProgressActiveTime;
        // Skips only when a previous send exists and lies less than a day in the past. For
        // example, a send 3 hours ago gives an elapsed 10800000 ms, so nothing is sent; a stored 0
        // or a clock set backwards lets the event go out.
        if (lastSendProgressActiveTime > 0L && elapsed > 0L && elapsed < DateUtils.DAY_IN_MILLIS) {
            ProcessMonitor.logger.debug("Already sent in one day, don't send progress_active_days event again");
            return;
        }

        // Update ProgressCount
        stats.progressActiveDays++;

        // Send daily check event
        ProcessMonitor.logger.debug("==> Send process_daily_alive, ProgressActiveDays: " + stats.progressActiveDays);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("progress_active_days", stats.progressActiveDays);
        attributes.put("progress_start_count", ProcessMonitor.prefs.getLong(stats.context, "process_start_count", 0L));
        attributes.put("last_process_alive_duration", ProcessMonitor.prefs.getLong(stats.context, "last_process_alive_duration", 0L));
        attributes.put("current_process_alive_duration", System.currentTimeMillis() - ProcessMonitor.prefs.getLong(stats.context, "process_start_time", 0L));
        analytics.sendEvent("th_process_daily_alive", attributes);

        // Update last send event time
        ProcessMonitor.prefs.setLong(stats.context, "last_send_event_time", System.currentTimeMillis());
    }
}
