package clipboard;

import android.content.Context;

import clipboard.controller.AppUsageTracker;

/**
 * The clipboard manager's monitor: its {@link #watcher} starts the clipboard history recording
 * (done by the clipboard controller, {@link AppUsageTracker}).
 */
public final class ClipboardMonitor {
    private static volatile ClipboardMonitor instance;

    public final Context context;
    public final Watcher watcher;

    private ClipboardMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.watcher = new Watcher();
    }

    public static ClipboardMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardMonitor.class) {
                if (instance == null) {
                    instance = new ClipboardMonitor(context);
                }
            }
        }
        return instance;
    }

    public final class Watcher {
        public void start() {
            AppUsageTracker.getInstance(context).startMonitoring();
        }
    }
}
