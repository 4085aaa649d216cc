/*
 * A Runnable that picks a deferred action by type. Type 0 dismisses a progress dialog, and type 2
 * pushes the browser's active tabs and current tab id to the presenter's view. Type 1 and every
 * other value hand target to a static call on its own class.
 */
package app.dialog;

import com.inmobi.media.W1;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import app.browser.TabPreferences;
import contract.WebBrowserView;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                var dialog = (ProgressDialogFragment) this.target;
                dialog.dismissSafely(dialog.getActivity());
            }
            case 1 -> com.ironsource.lifecycle.b_2.d((com.ironsource.lifecycle.b_2) this.target);
            case 2 -> {
                var presenter = (WebBrowserPresenter) this.target;
                var view = (WebBrowserView) presenter.view;
                // A presenter without an attached view skips the refresh. The tabs and the current
                // tab id are read when run executes, not when the runnable was made.
                if (view != null) {
                    view.showTabs(presenter.activityDelegate.getActiveTabs(),
                            TabPreferences.getCurrentTabId(presenter.activityDelegate.context),
                            null);
                }
            }
            default -> W1.a((W1) this.target);
        }
    }
}
