/*
 * End listener that starts the host fragment's outline set whenever the animator it is attached to
 * ends. CleanHomeFragment attaches it to the pulse set, so each pulse is followed by the ring.
 * Once onDestroy has nulled outlineAnimatorSet, it does nothing and the loop stops.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class CleanOutlineEndListener extends AnimatorListenerAdapter {
    public final CleanHomeFragment fragment;

    public CleanOutlineEndListener(CleanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatorSet outlineSet;
        if ((outlineSet = fragment.outlineAnimatorSet) == null) {
            return;
        }

        AnimatorSet outlineAnimator = fragment.outlineAnimatorSet;
        outlineAnimator.start();

    }
}
