/*
 * Packs one of several deferred actions into a single Runnable: the int type picks a branch in
 * run, and target holds the object that branch casts and acts on. A caller must pair each type
 * with a target of the matching class, or run throws ClassCastException. Type 0 dismisses a dialog
 * fragment. Type 3 pushes a browser presenter's active tabs to its view, and type 4 calls
 * setViewState(3) on the activity. Any other value, including negatives, restarts an animation and
 * reposts its repeat.
 */
package app.dialog;

import com.facebook.internal.q_2;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import app.browser.TabPreferences;
import contract.WebBrowserView;
import app.widget.AnimatedView;
import ora.lib.mireria.ui.activity.ScanJunkActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The argument order here is (target, type).
     */
    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always yields type 1, so run calls onSuccess on callback; only the callback is stored.
     */
    public ActionRunnable(q_2.b_2 callback, com.facebook.internal.o_2 result) {
        this.type = 1;
        this.target = callback;
    }

    @Override
    public final void run() {
        // type is final, so the branch is fixed at construction and run does the same thing each
        // time it is called.
        switch (type) {
            case 0 -> {
                var dialog = (BaseDialogFragment) this.target;
                // The checks and the catch together turn this into a no-op when the fragment no
                // longer has an attached, live activity.
                if (dialog.getActivity() != null && dialog.isAdded()
                        && !dialog.isDetached()) {
                    try {
                        dialog.dismissAllowingStateLoss();
                    } catch (IllegalStateException e) {
                        // Ignore.
                    }
                }
            }
            case 1 -> ((q_2.b_2) this.target).onSuccess();
            case 2 -> com.ironsource.lifecycle.b_2.a((com.ironsource.lifecycle.b_2) this.target);
            case 3 -> {
                var presenter = (WebBrowserPresenter) this.target;
                var view = (WebBrowserView) presenter.view;
                if (view != null) {
                    view.showTabs(presenter.activityDelegate.getActiveTabs(),
                            TabPreferences.getCurrentTabId(presenter.activityDelegate.context),
                            null);
                }
            }
            case 4 -> {
                var activity = (ScanJunkActivity) this.target;
                activity.setViewState(3);
            }
            // Covers every type outside 0 to 4: it starts the animator, then schedules
            // view.repeatRunnable to run 2000 ms later.
            default -> {
                var view = (AnimatedView) this.target;
                view.animator.start();
                view.postDelayedTask(view.repeatRunnable, 2000L);
            }
        }
    }
}
