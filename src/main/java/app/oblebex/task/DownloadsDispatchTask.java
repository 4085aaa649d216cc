/*
 * Runs one of five small jobs chosen by action. Action 0 cancels a download controller's pending
 * removals and reloads the list, and actions 1 to 3 call into objects of other libraries. Any
 * other value calls update on a StateController. The constructor takes target first and action
 * second.
 */
package app.oblebex.task;

import com.inmobi.media.va_2;

import java.util.concurrent.locks.Lock;

import app.browser.DownloadController;
import statecontrol.StateController;
import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;

// Runs one of several unrelated actions, chosen by action
public final class DownloadsDispatchTask implements Runnable {

    public final int action;
    public final Object target;

    public DownloadsDispatchTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) this.target;
                DownloadController downloadManager = presenter.downloadManager;
                DownloadController.LOG.info("==> undoPendingRemoves");
                // The scheduled applyRemovesTask is cancelled before pendingRemoves is cleared, so
                // a queued run can no longer apply the removals being undone. The clear itself is
                // done while holding writeLock.
                downloadManager.handler.removeCallbacks(downloadManager.applyRemovesTask);
                Lock lock = downloadManager.writeLock;
                lock.lock();
                try {
                    downloadManager.pendingRemoves.clear();
                } finally {
                    lock.unlock();
                }

                presenter.reloadDownloads();
                return;
            case 1:
                va_2.a((va_2) this.target);
                return;
            case 2:
                io.bidmachine.media3.exoplayer.a_2 receiverOwner = (io.bidmachine.media3.exoplayer.a_2) this.target;
                receiverOwner.a.unregisterReceiver(receiverOwner.b);
                return;
            case 3:
                ((io.bidmachine.media3.ui.b_2) this.target).f(false);
                return;
            default:
                ((StateController) this.target).update();
                return;
        }
    }
}
