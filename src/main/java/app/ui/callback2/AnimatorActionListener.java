/*
 * Routes animator callbacks to one of two targets by an integer kind, and each kind reacts to a
 * different event. Kind 0 acts only at animation end, marking the preview's bars visible and no
 * longer animating. Kind 1 acts only at animation start, showing the search bar's icon. Every
 * other pairing of kind and event falls through to the adapter's empty default.
 */
package app.ui.callback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

import textinput.SearchBarController;

public final class AnimatorActionListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                RecycledFilePreviewActivity recycledFilePreviewActivity = (RecycledFilePreviewActivity) this.target;
                recycledFilePreviewActivity.isBarVisible = true;
                recycledFilePreviewActivity.isAnimating = false;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // The icon is shown as the animation begins rather than when it ends, so it stays
            // visible for the whole animation.
            case 1:
                ((SearchBarController) this.target).iconLayout.setIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
