/*
 * Animator listener that, when the animation ends, hides the fragment's transition icon, message
 * and background and shows its final icon and message. It does nothing on start. The fragment's
 * view fields must already be bound in onViewCreated, or the end callback throws on a null field.
 */
package lornetia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ResultAnimatorListener extends AnimatorListenerAdapter {
    public final LorneTiaFragment fragment;

    @Override
    public final void onAnimationEnd(Animator animator) {
        LorneTiaFragment lorneTiaFragment = this.fragment;

        lorneTiaFragment.transitionIcon.setVisibility(View.GONE);
        lorneTiaFragment.transitionMessageView.setVisibility(View.GONE);
        lorneTiaFragment.iconView.setVisibility(View.VISIBLE);
        lorneTiaFragment.messageView.setVisibility(View.VISIBLE);
        lorneTiaFragment.transitionBackground.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public ResultAnimatorListener(LorneTiaFragment lorneTiaFragment) {
        this.fragment = lorneTiaFragment;
    }
}
