/*
 * Runs the second step of the swipe tutorial, which GuidanceAnimatorListener posts 400 ms after
 * the first step ends. It shows the hint view again and plays the mirror of the first step toward
 * the delete side. Ten animators run together for 2 s: they swing the card and the hint view 300
 * px left, 100 px down and -10 degrees and back, pulse the delete button, flash the delete
 * indicator and blink the keep button. StatusBarResetListener, attached to this set, closes the
 * guide by hiding guideView and clearing the activity's isGuideShowing flag.
 */
package listeners3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public final class ShakeAnimationRunnable implements Runnable {
    /**
     * All activity views are reached through this listener's runnable, so both steps animate the
     * same card and buttons.
     */
    public final GuidanceAnimationRunnable.GuidanceAnimatorListener outerListener;
    public final View hintView;
    public final View guideView;

    public ShakeAnimationRunnable(GuidanceAnimationRunnable.GuidanceAnimatorListener listener, View hintView, View guideView) {
        this.outerListener = listener;
        this.hintView = hintView;
        this.guideView = guideView;
    }

    @Override
    public final void run() {
        // Undoes the GONE set at the end of the first step; without it the hint would move while
        // invisible.
        this.hintView.setVisibility(View.VISIBLE);
        GuidanceAnimationRunnable.GuidanceAnimatorListener listener = this.outerListener;
        ObjectAnimator keepButtonAlpha = ObjectAnimator.ofFloat(listener.runnable.activity.keepButton, View.ALPHA, 1.0f, 0.0f, 1.0f);
        Property scaleXProperty = View.SCALE_X;
        ObjectAnimator deleteButtonScaleX = ObjectAnimator.ofFloat(listener.runnable.activity.deleteButton, scaleXProperty, 1.0f, 1.1f, 1.0f);
        Property scaleYProperty = View.SCALE_Y;
        ObjectAnimator deleteButtonScaleY = ObjectAnimator.ofFloat(listener.runnable.activity.deleteButton, scaleYProperty, 1.0f, 1.1f, 1.0f);
        ObjectAnimator deleteIndicatorAlpha = ObjectAnimator.ofFloat(listener.runnable.activity.deleteIndicator, View.ALPHA, 0.0f, 1.0f, 0.0f);
        // Negative X and rotation mirror the first step, while Y stays at +100 px, so the card
        // dips down on either side.
        ObjectAnimator cardTranslationX = ObjectAnimator.ofFloat(listener.runnable.activity.cardView, View.TRANSLATION_X, 0.0f, -300.0f, 0.0f);
        ObjectAnimator cardTranslationY = ObjectAnimator.ofFloat(listener.runnable.activity.cardView, View.TRANSLATION_Y, 0.0f, 100.0f, 0.0f);
        ObjectAnimator cardRotation = ObjectAnimator.ofFloat(listener.runnable.activity.cardView, View.ROTATION, 0.0f, -10.0f, 0.0f);
        ObjectAnimator hintTranslationX = ObjectAnimator.ofFloat(this.hintView, View.TRANSLATION_X, 0.0f, -300.0f, 0.0f);
        ObjectAnimator hintTranslationY = ObjectAnimator.ofFloat(this.hintView, View.TRANSLATION_Y, 0.0f, 100.0f, 0.0f);
        ObjectAnimator hintRotation = ObjectAnimator.ofFloat(this.hintView, View.ROTATION, 0.0f, -10.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Collection<Animator> animationSource = new ArrayList<Animator>();
        animationSource.add(deleteButtonScaleX);
        animationSource.add(deleteButtonScaleY);
        animationSource.add(cardTranslationX);
        animationSource.add(cardRotation);
        animationSource.add(cardTranslationY);
        animationSource.add(deleteIndicatorAlpha);
        animationSource.add(keepButtonAlpha);
        animationSource.add(hintTranslationX);
        animationSource.add(hintTranslationY);
        animationSource.add(hintRotation);
        animatorSet.playTogether(animationSource);
        animatorSet.setDuration(2000);
        // guideView is the container from the first step; it is hidden only after this set ends.
        animatorSet.addListener(new GuidanceAnimationRunnable.GuidanceAnimatorListener.StatusBarResetListener(listener, this.guideView));
        animatorSet.start();
    }
}
