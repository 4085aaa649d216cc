/*
 * Runs a two-step tutorial on the swipe screen, first swinging the card toward the keep side and
 * then toward the delete side. run() plays ten animators together for 2 s. They move the card and
 * a pointer view right and back, pulse the keep button, flash the keep indicator and blink the
 * delete button. When that set ends, the nested GuidanceAnimatorListener hides the pointer and
 * swaps the icon and label to the delete hint. Then, 400 ms later, it posts ShakeAnimationRunnable
 * on the container. That second step ends in StatusBarResetListener, which clears isGuideShowing,
 * hides the container and, outside dark theme, paints the status and navigation bars white.
 */
package listeners3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;
import utils.PackageUtils;

/**
 * Holds the activity and four guide views; the listeners and ShakeAnimationRunnable reach them
 * back through this object, so both steps act on the same instances.
 */
public final class GuidanceAnimationRunnable implements Runnable {
    public final FenbeVexOperationActivity activity;
    /**
     * Moved with the card in the first step, hidden when it ends, and shown again by
     * ShakeAnimationRunnable for the second step.
     */
    public final View pointerView;
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Used to post the delayed second step, and hidden by StatusBarResetListener once the whole
     * guide is over.
     */
    public final View containerView;

    public GuidanceAnimationRunnable(FenbeVexOperationActivity activity, View view,
                                     ImageView imageView, TextView textView,
                                     View containerView) {
        this.activity = activity;
        this.pointerView = view;
        this.iconView = imageView;
        this.labelView = textView;
        this.containerView = containerView;
    }

    @Override
    public final void run() {
        // Every animator here has three keyframes that go out and come back, so each view ends
        // where it started; the delete button fades from 1 to 0 and back to 1.
        ObjectAnimator deleteButtonAlpha = ObjectAnimator.ofFloat(this.activity.deleteButton, View.ALPHA, 1.0f, 0.0f, 1.0f);
        Property scaleXProperty = View.SCALE_X;
        ObjectAnimator keepButtonScaleX = ObjectAnimator.ofFloat(this.activity.keepButton, scaleXProperty, 1.0f, 1.1f, 1.0f);
        Property scaleYProperty = View.SCALE_Y;
        ObjectAnimator keepButtonScaleY = ObjectAnimator.ofFloat(this.activity.keepButton, scaleYProperty, 1.0f, 1.1f, 1.0f);
        ObjectAnimator keepIndicatorAlpha = ObjectAnimator.ofFloat(this.activity.keepIndicator, View.ALPHA, 0.0f, 1.0f, 0.0f);
        // Card and pointer share the same keyframes, 300 px right, 100 px down and 10 degrees, so
        // they move as one.
        ObjectAnimator cardTranslationX = ObjectAnimator.ofFloat(this.activity.cardView, View.TRANSLATION_X, 0.0f, 300.0f, 0.0f);
        ObjectAnimator cardTranslationY = ObjectAnimator.ofFloat(this.activity.cardView, View.TRANSLATION_Y, 0.0f, 100.0f, 0.0f);
        ObjectAnimator cardRotation = ObjectAnimator.ofFloat(this.activity.cardView, View.ROTATION, 0.0f, 10.0f, 0.0f);
        ObjectAnimator pointerTranslationX = ObjectAnimator.ofFloat(this.pointerView, View.TRANSLATION_X, 0.0f, 300.0f, 0.0f);
        ObjectAnimator pointerTranslationY = ObjectAnimator.ofFloat(this.pointerView, View.TRANSLATION_Y, 0.0f, 100.0f, 0.0f);
        ObjectAnimator pointerRotation = ObjectAnimator.ofFloat(this.pointerView, View.ROTATION, 0.0f, 10.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Collection<Animator> animationSource = new ArrayList<Animator>();
        animationSource.add(keepButtonScaleX);
        animationSource.add(keepButtonScaleY);
        animationSource.add(cardTranslationX);
        animationSource.add(cardRotation);
        animationSource.add(cardTranslationY);
        animationSource.add(keepIndicatorAlpha);
        animationSource.add(deleteButtonAlpha);
        animationSource.add(pointerTranslationX);
        animationSource.add(pointerTranslationY);
        animationSource.add(pointerRotation);
        animatorSet.playTogether(animationSource);
        // All ten animators span the full 2 s, and the middle keyframe of each is its turning
        // point.
        animatorSet.setDuration(2000);
        animatorSet.addListener(new GuidanceAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Static nested class that keeps an explicit reference to the runnable, through which it
     * reaches the activity and the views.
     */
    public final static class GuidanceAnimatorListener extends AnimatorListenerAdapter {
        public final GuidanceAnimationRunnable runnable;

        public GuidanceAnimatorListener(GuidanceAnimationRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // The pointer stays hidden during the 400 ms pause while the icon and label switch to
            // the delete hint; ShakeAnimationRunnable makes it visible again.
            this.runnable.pointerView.setVisibility(View.GONE);
            this.runnable.iconView.setImageDrawable(ContextCompat.getDrawable(this.runnable.activity, R.drawable.ic_vector_swipe_clean_guidance_delete));
            this.runnable.labelView.setText(R.string.swipe_clean_operation_guidance_delete);
            // The 400 ms delay counts from the end of the first set, and the runnable is queued on
            // the container view's message queue.
            this.runnable.containerView.postDelayed(new ShakeAnimationRunnable(this, this.runnable.pointerView, this.runnable.containerView), 400L);
        }

        /**
         * Attached to the delete-side set in ShakeAnimationRunnable, not to the first set, so it
         * fires only after both steps.
         */
        public final static class StatusBarResetListener extends AnimatorListenerAdapter {
            public final GuidanceAnimatorListener guidanceListener;
            public final View view;

            public StatusBarResetListener(GuidanceAnimatorListener listener, View view) {
                this.guidanceListener = listener;
                this.view = view;
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Cleared only here, so isGuideShowing stays true through both steps and the pause
                // between them.
                this.guidanceListener.runnable.activity.isGuideShowing = false;
                this.view.setVisibility(View.GONE);
                // In dark theme the bar colours are left unchanged.
                if (!PackageUtils.isDarkTheme(this.guidanceListener.runnable.activity)) {
                    this.guidanceListener.runnable.activity.getWindow().setStatusBarColor(ContextCompat.getColor(this.guidanceListener.runnable.activity, antivirus.security.clean.master.battery.ora.R.color.white));
                    this.guidanceListener.runnable.activity.getWindow().setNavigationBarColor(ContextCompat.getColor(this.guidanceListener.runnable.activity, antivirus.security.clean.master.battery.ora.R.color.white));
                }
            }
        }
    }
}
