/*
 * Presenter for the downloads screen. It keeps the list current by queuing a MonitorRunnable on a
 * one-second Timer and also whenever the DownloadController reports a finished download. It
 * forwards start, failure and completion events to the bound DownloadsView. bindView must run
 * before onStart, because onStart and onStop read the downloadManager it sets. onStart registers
 * the listener and starts the timer, and onStop undoes both, so the two calls must stay paired.
 * Remove, cancel and re-download requests are logged with their URL and then handed to tasks on
 * BackgroundExecutor.
 */
package ora.lib.oblebex.ui.presenter;

import browsercontract.DownloadsPresenter;
import browsercontract.DownloadsView;

import android.os.Handler;
import android.os.Looper;

import app.browser.DownloadController;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import app.oblebex.task.DownloadsDispatchTask;

import runnables.MonitorRunnable;

import com.applovin.impl.mediation.ads.c_2;
import com.applovin.impl.mediation.ads.e_2;
import com.ironsource.ij_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import mvpview.BaseView;

import logutil.LogHelper;

import browsermodel.DownloadInfo;

import mvp.PresenterBase;

public class WebBrowserDownloadsPresenter extends PresenterBase implements DownloadsPresenter {
    public static final ThLogger logger = ThLogger.forClass(WebBrowserDownloadsPresenter.class);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DownloadController downloadManager;
    public Timer refreshTimer;

    /**
     * There is one listener instance for the life of the presenter, so the contains checks in
     * onStart and onStop match it and it is never added twice.
     */
    public final DownloadController.DownloadEventListener downloadListener =
            new DownloadController.DownloadEventListener() {

                @Override
                public void onDownloadCompleted(File downloadedFile) {
                    // Events can arrive while no view is bound; in that case the event is dropped.
                    DownloadsView ui = (DownloadsView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadCompleted(downloadedFile);
                    // A completed download also triggers an immediate reload instead of waiting
                    // for the next timer tick. Failures and starts do not reload.
                    reloadDownloads();
                }

                @Override
                public void onDownloadFailed() {
                    DownloadsView ui = (DownloadsView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadFailed();
                }

                @Override
                public void onDownloadStarted(String url) {
                    DownloadsView ui = (DownloadsView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadStarted(url);
                }
            };

    @Override
    public void bindView(BaseView baseView) {
        DownloadsView view = (DownloadsView) baseView;
        downloadManager = DownloadController.getInstance(view.getContext());
    }

    @Override
    public void loadDownloads() {
        BackgroundExecutor.executor.execute(new DownloadsDispatchTask(this, 0));
    }

    @Override
    public void removeDownload(DownloadInfo downloadInfo) {
        LogHelper.logWithSuffix(new StringBuilder("==> removeDownload, url: "), downloadInfo.url, logger);
        BackgroundExecutor.executor.execute(new e_2(1, this, downloadInfo));
    }

    @Override
    public void cancelDownload(DownloadInfo downloadInfo) {
        LogHelper.logWithSuffix(new StringBuilder("==> cancelDownload, url: "), downloadInfo.url, logger);
        BackgroundExecutor.executor.execute(new ij_2(1, this, downloadInfo));
    }

    @Override
    public void downloadAgain(DownloadInfo downloadInfo) {
        LogHelper.logWithSuffix(new StringBuilder("==> downloadAgain, url: "), downloadInfo.url, logger);
        BackgroundExecutor.executor.execute(new c_2(2, this, downloadInfo));
    }

    @Override
    public void onStart() {
        DownloadController manager = downloadManager;
        DownloadController.DownloadEventListener listener = downloadListener;

        // The controller's listener list is created here if it does not exist yet, on the first
        // start.
        if (manager.listeners == null) {
            manager.listeners = new ArrayList<>();
        }
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }

        // Any earlier timer is cancelled first, so two onStart calls without an onStop between
        // them still leave only one timer running.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // Reload the download list every second
        final TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                reloadDownloads();
            }
        };
        // With delay 0 and period 1000 ms, the first reload is queued at once and later ones about
        // every second. The Timer's own thread only queues the work on BackgroundExecutor.
        refreshTimer.schedule(refreshTask, 0L, 1000L);
    }

    @Override
    public void onStop() {
        DownloadController manager = downloadManager;
        DownloadController.DownloadEventListener listener = downloadListener;

        // The null check covers a controller whose list was never created because onStart never
        // ran.
        if (manager.listeners != null && manager.listeners.contains(listener)) {
            manager.listeners.remove(listener);
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            // Setting the field to null means a later onStart finds nothing to cancel and simply
            // creates a new timer.
            refreshTimer = null;
        }
    }

    public final void reloadDownloads() {
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        // This is called from the Timer thread and from controller callbacks. It touches no view
        // and only queues a new MonitorRunnable each time.
        executor.execute(new MonitorRunnable(this, 2));
    }

}
