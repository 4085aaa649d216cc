/*
 * Listens to an animation of the guide fragment it holds: when that animation ends, it hides the
 * lock icon and restarts the fragment's first animation on the app screen view, so the sequence
 * plays again; the start and repeat callbacks do nothing.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the locked card's pause: the lock hides and the guide starts over.
 */
public final class SecondAnimationListener implements Animation.AnimationListener {
    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder;

    public SecondAnimationListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (holder.lockIconView != null) {
            holder.lockIconView.setVisibility(View.INVISIBLE);
        }
        // The loop restarts only while the fragment is still added, so it stops once the fragment
        // is removed.
        if (holder.appScreenView != null && holder.isAdded()) {
            holder.appScreenView.startAnimation(holder.firstAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
