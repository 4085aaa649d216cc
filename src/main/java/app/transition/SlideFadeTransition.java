/*
 * A fade-in transition that also slides each view up into place. It lasts 150 ms and uses a
 * decelerating path curve and circular propagation. The base fade animator is played together with
 * a vertical translation.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.transition.CircularPropagation;
import androidx.transition.Fade;
import androidx.transition.TransitionValues;

public final class SlideFadeTransition extends Fade {
    public SlideFadeTransition() {
        // Mode 1 is Fade.IN, so only appearing views are animated.
        super(1);
        setDuration(150L);
        setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f));
        CircularPropagation config = new CircularPropagation();
        config.setPropagationSpeed(1.0f);
        setPropagation(config);
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        View view;
        if (startValues != null) {
            view = startValues.view;
        } else {
            view = null;
        }
        if (view == null && endValues != null) {
            view = endValues.view;
        }
        // With neither a start view nor an end view there is nothing to move, so no animator is
        // made.
        if (view == null) {
            return null;
        }
        Animator createAnimator = super.createAnimator(viewGroup, startValues, endValues);
        if (createAnimator == null) {
            return null;
        }
        // A 200 px tall view starts 100 px below its final position and reaches 0 as the fade
        // ends.
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the view up from half its height alongside the base animation
        animatorSet.playTogether(createAnimator,
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{view.getHeight() * 0.5f, 0.0f}));
        return animatorSet;
    }
}
