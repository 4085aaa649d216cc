/*
 * Runs a swipe card's animation for FenbeVexOperationActivity. The activity's animating flag is
 * set at start and cleared at end or cancel. When the animation ends, the card is reset to 0.9
 * scale and handleSwipeAction is called with Keep or Delete, chosen by the keep flag. A cancelled
 * animation only resets the scale and the flag.
 */
package ora.lib.fenbevex.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FenbeVexOperationAnimatorListener extends AnimatorListenerAdapter {
    public final FenbeVexOperationActivity activity;
    public final boolean keep;

    public FenbeVexOperationAnimatorListener(FenbeVexOperationActivity activity, boolean keep) {
        this.activity = activity;
        this.keep = keep;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.activity.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.swipeCardView.setScaleX(0.9f);
        this.activity.swipeCardView.setScaleY(0.9f);
        FenbeVexOperationActivity.SwipeAction type = keep
                ? FenbeVexOperationActivity.SwipeAction.Keep
                : FenbeVexOperationActivity.SwipeAction.Delete;
        // The animating flag is still true while the action runs and is cleared only afterwards.
        FenbeVexOperationActivity.handleSwipeAction(this.activity, type);
        this.activity.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // A cancel resets the card but does not apply a keep or a delete.
        this.activity.swipeCardView.setScaleX(0.9f);
        this.activity.swipeCardView.setScaleY(0.9f);
        this.activity.animating = false;
    }
}
