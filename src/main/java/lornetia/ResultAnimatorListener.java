package lornetia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResultAnimatorListener extends AnimatorListenerAdapter {
    public final LorneTiaFragment fragment;

    @Override
    public final void onAnimationEnd(Animator animator) {
        LorneTiaFragment lorneTiaFragment = this.fragment;

        lorneTiaFragment.transitionIcon.setVisibility(8);
        lorneTiaFragment.transitionMessageView.setVisibility(8);
        lorneTiaFragment.iconView.setVisibility(0);
        lorneTiaFragment.messageView.setVisibility(0);
        lorneTiaFragment.transitionBackground.setVisibility(8);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public ResultAnimatorListener(LorneTiaFragment lorneTiaFragment) {
        this.fragment = lorneTiaFragment;
    }
}
