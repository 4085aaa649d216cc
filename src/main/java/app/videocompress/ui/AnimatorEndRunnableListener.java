/*
 * When the animation ends, removes every update listener from the stored ValueAnimator and then
 * runs the stored end task. As a result, no update listener added earlier is still attached to the
 * animator when the task runs.
 */
package app.videocompress.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.ironsource.gj_2;

public final class AnimatorEndRunnableListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;
    public final gj_2 onEnd;

    public AnimatorEndRunnableListener(ValueAnimator animator, gj_2 onEnd) {
        this.animator = animator;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.removeAllUpdateListeners();
        onEnd.run();
    }
}
