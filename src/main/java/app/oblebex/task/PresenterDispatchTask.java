/*
 * Runs one of three jobs by action. Action 0 refreshes an attached bookmark view, action 1
 * advances a ProgressUpdater, and any other value calls into an object of another library.
 */
package app.oblebex.task;

import app.progress.ProgressUpdater;
import contract.TabView;
import ora.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;

// Runs one of several unrelated actions, chosen by action
public final class PresenterDispatchTask implements Runnable {

    public final int action;
    public final Object target;

    public PresenterDispatchTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserBookmarkPresenter webBrowserBookmarkPresenter = (WebBrowserBookmarkPresenter) this.target;
                TabView tabView = (TabView) webBrowserBookmarkPresenter.view;

                if (tabView != null) {
                    tabView.refreshBookmarks();
                }
                return;
            case 1:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.target;
                progressUpdater.update();
                // Progress is reported and the next tick scheduled only while isRunning holds;
                // once it is false, scheduleNext is not called.
                if (progressUpdater.isRunning) {
                    progressUpdater.listener.onProgress(progressUpdater.position, progressUpdater.duration);
                    progressUpdater.scheduleNext();
                }
                return;
            default:
                com.vungle.ads.internal.presenter.r_2.e((com.vungle.ads.internal.presenter.r_2) this.target);
                return;
        }
    }
}
