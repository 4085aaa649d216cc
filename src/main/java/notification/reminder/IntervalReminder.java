/*
 * Adds time-based throttling on top of NotificationReminder. shouldRemind passes only when three
 * things hold: the type is enabled, the install is older than a remote-configured gap (300000 ms
 * by default), and the remote-configured interval has passed since the time the subclass stores.
 * recordRemind stores the current time only after a successful post, which restarts that interval.
 */
package notification.reminder;

import android.content.Context;

import app.remoteconfig2.RemoteConfigController;
import cleaner.CleanRecorder;

/**
 * 在系统通知上显示的、按时间间隔提醒的提醒项的基类。
 */
public abstract class IntervalReminder extends NotificationReminder {

    public IntervalReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public boolean shouldRemind() {
        if (!isEnabled()) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        long firstInstallTime = CleanRecorder.getFirstInstallTime(context);
        if (nowTime - firstInstallTime < RemoteConfigController.getInstance().getLong(300000L, "app", "FirstNotifyIntervalSinceInstall")) {
            return false;
        }

        long interval = getRemindInterval();
        if (interval <= 0) {
            // 无效的间隔时间
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long lastRemindTime = getLastRemindTime();
        // A last time ahead of the clock also passes. Example: with the default of 86400000 ms, a
        // reminder 90000000 ms ago passes and one 3600000 ms ago does not.
        return currentTime < lastRemindTime || currentTime - lastRemindTime > interval;
    }

    @Override
    public final void recordRemind(boolean remindResult) {
        if (remindResult) {
            long nowTime = System.currentTimeMillis();
            setLastRemindTime(nowTime);
        }
    }

    public long getRemindInterval() {
        long remoteIntervalMs = RemoteConfigController.getInstance().getLong(
                24 * 60 * 60 * 1000L, // 默认 1 天
                "app",
                "NotificationRemindIntervalOfEachType"
        );
        return remoteIntervalMs;
    }

    public abstract void setLastRemindTime(long time);

    public abstract long getLastRemindTime();

}
