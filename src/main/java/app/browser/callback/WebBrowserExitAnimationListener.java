/*
 * When the exit animation ends, makes both of the exit view's child views fully transparent and
 * then runs the completion task.
 */
package app.browser.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.oblebex.ui.view.WebBrowserExitAnimView;

import browserui.TaskCompleteRunnable;

/**
 * Runs an extra task on exit animation end
 */
public final class WebBrowserExitAnimationListener extends AnimatorListenerAdapter {

    public final WebBrowserExitAnimView view;
    public final TaskCompleteRunnable completion;

    public WebBrowserExitAnimationListener(WebBrowserExitAnimView view, TaskCompleteRunnable completion) {
        this.view = view;
        this.completion = completion;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        WebBrowserExitAnimView view = this.view;
        // Both views are hidden before the completion runs, so the task sees them already
        // transparent.
        view.primaryView.setAlpha(0);
        view.secondaryView.setAlpha(0);
        this.completion.run();
    }
}
