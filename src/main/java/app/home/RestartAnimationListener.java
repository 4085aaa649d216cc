/*
 * End listener whose action code picks the target. Action 0 restarts an AntivirusHomeFragment's
 * outline set and serves as the pulse set's end listener, so the ring follows each pulse. Any
 * other action restarts a ScanAnimationView's scanAnimator, looping that animation. Each branch
 * does nothing once the field it reads is null, and a target of the wrong type throws
 * ClassCastException.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import ora.lib.common.ui.view.ScanAnimationView;

public final class RestartAnimationListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int action;

    public RestartAnimationListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(action) {
            case 0:
                AnimatorSet outlineSet = ((AntivirusHomeFragment)target).outlineAnimatorSet;
                if (outlineSet == null) {
                    break;
                }

                outlineSet.start();
                break;

            default:
                // The adapter's default onAnimationEnd does nothing, so calling it has no effect
                // on the restart.
                super.onAnimationEnd(animator);
                AnimatorSet scanSet = ((ScanAnimationView)target).scanAnimator;
                if (scanSet == null) {
                    return;
                }

                scanSet.start();
        }
    }
}
