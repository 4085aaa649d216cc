package runnables;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.browser.DownloadController;
import applock.monitor.ForegroundAppMonitor;
import applock.monitor.TaskInfo;
import browsercontract.DownloadsView;
import browsermodel.DownloadInfo;
import mvp.PresenterBase;

/**
 * One poll of the foreground app monitor, scheduled every 200 ms by
 * {@link ForegroundAppMonitor#startScheduler()}. Kind 4 looks up the foreground task and hands it
 * to the monitor's callback, if one is set. Kind 2 (the secure browser's downloads presenter) lists
 * the downloads on this background thread and shows them on the main thread, if a view is bound.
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
        if (kind == 2) {
            final PresenterBase presenter = (PresenterBase) target;
            DownloadsView view = (DownloadsView) presenter.view;
            if (view == null) {
                return;
            }
            final ArrayList<DownloadInfo> downloads = DownloadController.getInstance(view.getContext()).queryDownloads();
            new Handler(Looper.getMainLooper()).post(() -> {
                DownloadsView current = (DownloadsView) presenter.view;
                if (current != null) {
                    current.showDownloads(downloads);
                }
            });
            return;
        }
        ForegroundAppMonitor monitor = (ForegroundAppMonitor) target;
        TaskInfo taskInfo = monitor.getForegroundTask();
        if (monitor.callback != null) {
            monitor.callback.onForegroundTask(taskInfo);
        }
    }
}
