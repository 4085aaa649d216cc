/*
 * Drives the new-tab animation view's visibility around an animation. On start it marks the view
 * animating and makes it fully visible. On end it either fades the view out over 500 ms, handing
 * cleanup to NewTabHideAnimationListener, or hides it at once. In both cases it then runs the
 * view's end action.
 */
package app.browser.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import browserui.DeferredMessageRunnable;

import ora.lib.oblebex.ui.view.NewTabAnimationView;

/**
 * Animates show of the [NewTabAnimationView]
 */
public final class NewTabShowAnimationListener extends AnimatorListenerAdapter {

    public final NewTabAnimationView animationView;

    public NewTabShowAnimationListener(NewTabAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        NewTabAnimationView animationView = this.animationView;
        animationView.animating = true;
        // Alpha is reset to 1 because an earlier fade-out leaves it at 0.
        animationView.setAlpha(1.0F);
        animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NewTabAnimationView animationView = this.animationView;
        // With fadeOut set, animating stays true until the fade-out ends.
        if (animationView.fadeOut) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(animationView, View.ALPHA, new float[]{1.0F, 0.0F});
            animator.setDuration(500L);
            animator.addListener(new NewTabHideAnimationListener(animationView));
            animator.start();
        } else {
            animationView.animating = false;
            animationView.setVisibility(View.GONE);
        }

        // The end action runs right away, without waiting for any fade-out to finish.
        DeferredMessageRunnable runnable = animationView.endAction;
        if (runnable != null) {
            runnable.run();
        }
    }
}
