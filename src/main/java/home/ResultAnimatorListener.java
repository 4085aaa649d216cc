/*
 * Tracks a TaskResultFragment's transition animation: the start raises the fragment's animating
 * flag, and the end hides the transition views, reveals the final ones and lowers the flag.
 */
package home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ResultAnimatorListener extends AnimatorListenerAdapter {

    public final TaskResultFragment host;

    public ResultAnimatorListener(TaskResultFragment fragment) {
        host = fragment;
    }

    /**
     * Swaps the transition views for the final icon and message.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // The views are read from fragment fields when the animation ends, so the animation must
        // end after onViewCreated has assigned them.
        TaskResultFragment fragment = host;
        fragment.transitionIconView.setVisibility(View.GONE);
        fragment.transitionMessageView.setVisibility(View.GONE);
        fragment.iconView.setVisibility(View.VISIBLE);
        fragment.messageView.setVisibility(View.VISIBLE);
        fragment.transitionBackground.setVisibility(View.GONE);
        fragment.animating = false;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        host.animating = true;
    }
}
