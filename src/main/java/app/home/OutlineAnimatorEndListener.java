/*
 * End listener that AntivirusHomeFragment attaches to its outline set: when the ring ends, it
 * starts the pulse set, and the pulse in turn restarts the outline through
 * RestartAnimationListener. The null check stops the loop once onDestroy has cleared
 * pulseAnimatorSet.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class OutlineAnimatorEndListener extends AnimatorListenerAdapter {
    public final AntivirusHomeFragment fragment;

    public OutlineAnimatorEndListener(AntivirusHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatorSet pulseSet = fragment.pulseAnimatorSet;
        if (pulseSet == null) {
            return;
        }

        AnimatorSet pulseAnimator = fragment.pulseAnimatorSet;
        pulseAnimator.start();

    }
}
