/*
 * Handles a click either by playing a keep animation on the swipe screen or by closing a settings
 * screen, chosen by an integer fixed at construction. The keep path builds eight property
 * animators over the back card, the keep button and the front card, and runs them in parallel for
 * 300 ms. It then hands completion to KeepAnimatorListener, which receives the activity. The click
 * does nothing while the activity reports an animation in progress or its presenter reports the
 * album as already operated.
 */
package listeners3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.activity.KeepAnimatorListener;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

/**
 * One listener class serves two screens. actionType 0 casts the activity to
 * FenbeVexOperationActivity and any other value casts it to AppDiarySettingsActivity, so a
 * mismatched pair throws ClassCastException on the first click.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final AppBaseActivity activity;
    public final int actionType;

    public ActivityClickListener(AppBaseActivity activity, int action) {
        this.actionType = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // Only 0 selects the keep animation; every other value, including negatives, goes to the
        // default branch.
        switch (this.actionType) {
            case 0:
                FenbeVexOperationActivity fenbeVexOperationActivity = (FenbeVexOperationActivity) this.activity;
                // Either condition makes the click a no-op, so a second animation set is never
                // started while the activity still reports animating or after the album is
                // operated.
                if (!fenbeVexOperationActivity.animating && !fenbeVexOperationActivity.presenterDelegate.getPresenter().isAlbumOperated()) {
                    // The keep indicator is shown at full opacity at once rather than faded in, so
                    // it stays visible for the whole 300 ms.
                    fenbeVexOperationActivity.keepIndicator.setAlpha(1.0f);
                    Property scaleXProperty = View.SCALE_X;
                    // The back card scales from 0.9 to 1.0 on both axes while the front card
                    // leaves.
                    ObjectAnimator backCardScaleX = ObjectAnimator.ofFloat(fenbeVexOperationActivity.backCardImageView, scaleXProperty, 0.9f, 1.0f);
                    Property scaleYProperty = View.SCALE_Y;
                    ObjectAnimator backCardScaleY = ObjectAnimator.ofFloat(fenbeVexOperationActivity.backCardImageView, scaleYProperty, 0.9f, 1.0f);
                    // With three keyframes, the keep button grows to 1.1 and returns to 1.0 within
                    // the same 300 ms.
                    ObjectAnimator keepButtonScaleX = ObjectAnimator.ofFloat(fenbeVexOperationActivity.keepButton, scaleXProperty, 1.0f, 1.1f, 1.0f);
                    ObjectAnimator keepButtonScaleY = ObjectAnimator.ofFloat(fenbeVexOperationActivity.keepButton, scaleYProperty, 1.0f, 1.1f, 1.0f);
                    // Single-value animators start from the view's current value, so the card
                    // moves to translationX cardFlyOutDistance and translationY 200, fades to
                    // alpha 0 and turns to 20 degrees from wherever it is now.
                    ObjectAnimator cardTranslationX = ObjectAnimator.ofFloat(fenbeVexOperationActivity.cardView, View.TRANSLATION_X, fenbeVexOperationActivity.cardFlyOutDistance);
                    ObjectAnimator cardTranslationY = ObjectAnimator.ofFloat(fenbeVexOperationActivity.cardView, View.TRANSLATION_Y, 200.0f);
                    ObjectAnimator cardAlpha = ObjectAnimator.ofFloat(fenbeVexOperationActivity.cardView, View.ALPHA, 0.0f);
                    ObjectAnimator cardRotation = ObjectAnimator.ofFloat(fenbeVexOperationActivity.cardView, View.ROTATION, 20.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    Collection<Animator> animationSource = new ArrayList<Animator>();
                    animationSource.add(keepButtonScaleX);
                    animationSource.add(keepButtonScaleY);
                    animationSource.add(cardTranslationX);
                    animationSource.add(cardAlpha);
                    animationSource.add(cardRotation);
                    animationSource.add(cardTranslationY);
                    animationSource.add(backCardScaleX);
                    animationSource.add(backCardScaleY);
                    animatorSet.playTogether(animationSource);
                    // The set's duration overrides each child's own duration, so all eight
                    // animators end together after 300 ms.
                    animatorSet.setDuration(300);
                    // What happens after the card has flown out is decided by
                    // KeepAnimatorListener, which is given the activity.
                    animatorSet.addListener(new KeepAnimatorListener(fenbeVexOperationActivity));
                    animatorSet.start();
                    return;
                }
                return;
            // Any non-zero action finishes the activity at once, with no animation.
            default:
                int i = AppDiarySettingsActivity.DEFAULT_INT;
                ((AppDiarySettingsActivity) this.activity).finish();
                return;
        }
    }
}
