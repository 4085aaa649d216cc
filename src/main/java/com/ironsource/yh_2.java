package com.ironsource;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import home.ResultAnimatorListener;
import home.TaskResultFragment;
import utils.DensityUtils;

/**
 * Deferred task of several screens, chosen by kind. Kind 4 tells a Facebook tracker that its SDK is
 * ready. Kind 2 plays the task-result transition of a
 * TaskResultFragment: the big transition icon and message move and shrink onto the final icon and
 * message while the coloured background collapses.
 */
public final class yh_2 implements Runnable {
    public final Object target;
    public final int kind;

    public yh_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            playTaskResultTransition((TaskResultFragment) target);
        } else if (kind == 4) {
            // The Facebook SDK finished starting: the tracker sends what it queued.
            ((app.facebook.tracking.FacebookTrackerBase) target).onSdkInitialized();
        }
    }

    private static void playTaskResultTransition(TaskResultFragment result) {
        // A detached fragment has no context and its views may be gone.
        if (result.getContext() == null || result.getView() == null) {
            return;
        }
        int[] location = new int[2];
        result.iconView.getLocationInWindow(location);

        ObjectAnimator translateX = ObjectAnimator.ofFloat(result.transitionIconView, View.X,
                result.transitionIconView.getX(), location[0]);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(result.transitionIconView, View.Y,
                result.transitionIconView.getY(), location[1]);
        float scale = (float) result.iconView.getWidth() / result.transitionIconView.getWidth();
        if (Float.isNaN(scale)) {
            scale = 1f;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(result.transitionIconView, View.SCALE_X, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(result.transitionIconView, View.SCALE_Y, scale);
        result.transitionIconView.setPivotX(0);
        result.transitionIconView.setPivotY(0);

        ObjectAnimator height = ObjectAnimator.ofInt(result.transitionBackground,
                new TaskResultFragment.ViewHeightProperty(Integer.class, "height"),
                result.transitionBackground.getHeight(), 115);

        ObjectAnimator messageY = ObjectAnimator.ofFloat(result.transitionMessageView, View.Y,
                result.transitionMessageView.getY(), location[1] + DensityUtils.dpToPx(44.0f));
        float scale2 = (float) result.messageView.getWidth() / result.transitionMessageView.getWidth();
        if (Float.isNaN(scale2)) {
            scale2 = 1f;
        }
        ObjectAnimator messageScaleX = ObjectAnimator.ofFloat(result.transitionMessageView, View.SCALE_X, scale2);
        ObjectAnimator messageScaleY = ObjectAnimator.ofFloat(result.transitionMessageView, View.SCALE_Y, scale2);
        result.transitionMessageView.setPivotX(result.transitionMessageView.getWidth() / 2f);
        result.transitionMessageView.setPivotY(0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateX, translateY, scaleX, scaleY, height, messageY, messageScaleX, messageScaleY);
        set.setDuration(500);
        set.addListener(new ResultAnimatorListener(result));
        set.start();
    }
}
