/*
 * Runs when the shredding progress animation ends. It closes the activity's dialog if one is
 * showing, then passes its item list and total on to ShredResultRunnable through the activity's
 * handler.
 */
package app.shredder.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

import java.util.List;

import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class ShredAnimationListener extends AnimatorListenerAdapter
{
    public final ShredFileActivity activity;
    public final List items;
    public final int total;
    public final boolean immediate;
    
    public ShredAnimationListener(final ShredFileActivity activity, final List items, final int total, final boolean immediate) {
        this.activity = activity;
        this.items = items;
        this.total = total;
        this.immediate = immediate;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final ShredFileActivity activity = this.activity;
        final Dialog dialog = activity.dialog;
        if (dialog != null && dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        // The result screen appears at once when immediate is set, and otherwise after a 1.25
        // second pause.
        activity.handler.postDelayed(new ShredResultRunnable(this, this.items, this.total), this.immediate ? 0L : 1250L);
    }
}
