/*
 * Chains the guide's two animations: the lock icon is hidden while the card moves down, shown when
 * it stops, and the hold animation then starts on the card.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the card being pulled down: the lock shows and the second animation holds the card.
 */
public final class FirstAnimationListener implements Animation.AnimationListener {
    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder;

    public FirstAnimationListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (holder.lockIconView != null) {
            holder.lockIconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (holder.lockIconView != null) {
            holder.lockIconView.setVisibility(View.VISIBLE);
        }
        // Skips the second animation if the card view is not set or the fragment is no longer
        // added, so a closed dialog does not keep animating.
        if (holder.appScreenView != null && holder.isAdded()) {
            holder.appScreenView.startAnimation(holder.secondAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
