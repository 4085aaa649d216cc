package app.ui.callback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

/**
 * Ends the bar-hiding animation in the preview: bars are recorded as hidden, and isAnimating is
 * cleared only once the animation has finished.
 */
public final class RecycledPreviewAnimEndListener extends AnimatorListenerAdapter {
    public final RecycledFilePreviewActivity activity;

    public RecycledPreviewAnimEndListener(RecycledFilePreviewActivity recycledFilePreviewActivity) {
        this.activity = recycledFilePreviewActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        RecycledFilePreviewActivity recycledFilePreviewActivity = this.activity;
        recycledFilePreviewActivity.isBarVisible = false;
        recycledFilePreviewActivity.isAnimating = false;
    }
}
