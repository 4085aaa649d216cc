/*
 * Counterpart of the hide listener: once a show animation ends, it records on the activity that
 * the title bar is visible.
 */
package app.lock.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailShowListener extends AnimatorListenerAdapter {
    public final BreakInAlertDetailActivity activity;

    @Override
    public final void onAnimationEnd(Animator animator) {
        BreakInAlertDetailActivity activity = this.activity;
        activity.titleBarVisible = true;
        activity.isLoaded = false;
    }

    public BreakInAlertDetailShowListener(BreakInAlertDetailActivity breakInAlertDetailActivity) {
        this.activity = breakInAlertDetailActivity;
    }
}
