/*
 * Handles the delete animation on the operation activity: animating stays true while it runs, and
 * a run that finishes normally hides the delete icon, leaves the content at 90% scale and reports
 * the Delete operation.
 */
package ora.lib.fenbevex.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DeleteAnimatorListener extends AnimatorListenerAdapter {
	public final FenbeVexOperationActivity activity;
	/**
	 * Set by a cancel so that the end callback, which Android also calls after a cancel, skips the
	 * report; it is cleared at each start so the listener can be reused.
	 */
	private boolean canceled;

	public DeleteAnimatorListener(FenbeVexOperationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		super.onAnimationCancel(animation);
		canceled = true;

		// A cancelled run still leaves the content at the same 0.9 scale as a finished one.
		activity.contentView.setScaleX(.9f);
		activity.contentView.setScaleY(.9f);
		activity.animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if (canceled) {
			return;
		}

		activity.deleteIconView.setAlpha(0f);
		activity.contentView.setScaleX(.9f);
		activity.contentView.setScaleY(.9f);
		FenbeVexOperationActivity.onOperationFinished(activity, FenbeVexOperationActivity.Operation.Delete);
		activity.animating = false;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		canceled = false;
		activity.animating = true;
	}
}
