/*
 * Marks the break-in alert detail screen's title bar as hidden once a hide animation has finished,
 * by writing two flags on the owning activity.
 */
package app.lock.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailHideListener extends AnimatorListenerAdapter {
    public final BreakInAlertDetailActivity activity;

    @Override
    public final void onAnimationEnd(Animator animator) {
        BreakInAlertDetailActivity activity = this.activity;
        activity.titleBarVisible = false;
        activity.isLoaded = false;
    }

    public BreakInAlertDetailHideListener(BreakInAlertDetailActivity breakInAlertDetailActivity) {
        this.activity = breakInAlertDetailActivity;
    }
}
