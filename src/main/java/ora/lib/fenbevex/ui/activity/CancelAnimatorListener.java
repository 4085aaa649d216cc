/*
 * Tracks a cancel animation on the operation activity: animating is raised at start and cleared on
 * cancel or end, and the end callback reports the Cancel operation through the activity's static
 * onOperationFinished.
 */
package ora.lib.fenbevex.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAnimatorListener extends AnimatorListenerAdapter {
	public final FenbeVexOperationActivity activity;

	public CancelAnimatorListener(FenbeVexOperationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		super.onAnimationCancel(animation);
		activity.animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Android also calls onAnimationEnd after onAnimationCancel, so this report runs even when
		// the animation is cancelled.
		FenbeVexOperationActivity.onOperationFinished(activity, FenbeVexOperationActivity.Operation.Cancel);
		activity.animating = false;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		activity.animating = true;
	}
}
