package home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResultAnimatorListener extends AnimatorListenerAdapter {

    public final TaskResultFragment host;

    public ResultAnimatorListener(TaskResultFragment fragment) {
        host = fragment;
    }

    /**
     * Swaps the transition views for the final icon and message: 8 is GONE and 0 is VISIBLE.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        TaskResultFragment fragment = host;
        fragment.transitionIconView.setVisibility(8);
        fragment.transitionMessageView.setVisibility(8);
        fragment.iconView.setVisibility(0);
        fragment.messageView.setVisibility(0);
        fragment.transitionBackground.setVisibility(8);
        fragment.animating = false;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The animating flag stays true from start to end of the transition.
        host.animating = true;
    }
}
