/*
 * End listener that starts the host fragment's pulse set again. CleanHomeFragment attaches it to
 * the outline set, so each ring is followed by another pulse. Once onDestroy has nulled
 * pulseAnimatorSet, it does nothing and the loop ends.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class CleanPulseEndListener extends AnimatorListenerAdapter {
    public final CleanHomeFragment fragment;

    public CleanPulseEndListener(CleanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatorSet pulseSet;
        if ((pulseSet = fragment.pulseAnimatorSet) == null) {
            return;
        }

        AnimatorSet pulseAnimator = fragment.pulseAnimatorSet;
        pulseAnimator.start();

    }
}
