/*
 * Turns white-list and history callbacks from its view into background work. Every callback hands
 * a runnable to a cached thread pool, passing this presenter, an integer code and, for add and
 * remove, the scan item. onTakeView has to run first, because it fills securityManager from the
 * attached view's context.
 */
package ora.lib.wifisecurity.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.util2.TaskRunnable;

import app.wifi.scan.WifiScanInfo;

import browser.HistoryListView;
import browser.HistoryView;

import wifi.security.check.WhiteListTask;

import wifisecurity.WifiSecurityManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mvpview.BaseView;

import app.runnables.ActionRunnable;

public class WifiSecurityWhiteListPresenter extends mvp.PresenterBase implements HistoryView {

    /**
     * A cached pool makes a new thread when none is idle and reuses idle ones, so several add or
     * remove requests can run side by side.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public WifiSecurityManager securityManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onTakeView(BaseView baseView) {
        final HistoryListView view = (HistoryListView) baseView;
        securityManager = WifiSecurityManager.getInstance(view.getContext());
    }

    @Override
    public final void addHistoryItem(final WifiScanInfo historyItem) {
        executor.execute(new app.runnables.TaskRunnable(1, this, historyItem));
    }

    @Override
    public final void removeHistoryItem(WifiScanInfo historyItem) {
        executor.execute(new WhiteListTask(0, this, historyItem));
    }

    @Override
    public final void showHistoryLoading() {
        final HistoryListView view = (HistoryListView) attachedView;
        // With no view attached, neither the refresh nor the background task runs.
        if (view == null) {
            return;
        }

        view.refresh();
        executor.execute(new ActionRunnable(this, 1));
    }

    @Override
    public final void showHistoryEmpty() {
        executor.execute(new TaskRunnable(this, 3));
    }
}
