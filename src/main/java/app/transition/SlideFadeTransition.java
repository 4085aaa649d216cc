package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import l7.c_2;
import l7.j_2;
import l7.r_2;

public final class SlideFadeTransition extends c_2 {
    public SlideFadeTransition() {
        super(1);
        c = 150L;
        // Control points (0,0) and (0.2,1) give a fast start with a gentle ease-out.
        d = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        j_2 config = new j_2();
        config.a = 1.0f;
        v = config;
    }

    @Override
    public final Animator l(ViewGroup viewGroup, r_2 startValues, r_2 endValues) {
        // The view comes from the start values first, with the end values as fallback.
        View view;
        if (startValues != null) {
            view = startValues.b_4;
        } else {
            view = null;
        }
        if (view == null && endValues != null) {
            view = endValues.b_4;
        }
        // With no view to move, no animator is created.
        if (view == null) {
            return null;
        }
        Animator createAnimator = super.l(viewGroup, startValues, endValues);
        // Without a base animator, the slide is not played on its own.
        if (createAnimator == null) {
            return null;
        }
        // For example, a 200 px tall view starts 100 px below its place and ends at 0.
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the view up from half its height alongside the base animation
        animatorSet.playTogether(createAnimator,
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{view.getHeight() * 0.5f, 0.0f}));
        return animatorSet;
    }
}
