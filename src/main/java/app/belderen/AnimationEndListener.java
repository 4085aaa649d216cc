/*
 * Swaps both image views of a ScanAnimationView between their normal and alternate resources when
 * a sweep ends, then starts the view's swap animator again so the sweep repeats.
 * ScanAnimationStarter attaches it to the swap set it builds, and the toggle reads and flips the
 * view's showingAltImages flag.
 */
package app.belderen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import ora.lib.common.ui.view.ScanAnimationView;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ScanAnimationView view;

    public AnimationEndListener(ScanAnimationView scanView) {
        view = scanView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ScanAnimationView scanView = this.view;
        int firstAltImageRes = scanView.firstAltImageRes;
        // The swap happens only when both alternate resources are non-zero; with either at zero
        // the images stay put but the animator still restarts.
        if (firstAltImageRes != 0 && scanView.secondAltImageRes != 0) {
            if (scanView.showingAltImages) {
                scanView.firstImageView.setImageResource(scanView.firstImageRes);
                scanView.secondImageView.setImageResource(scanView.secondImageRes);
                scanView.showingAltImages = false;
            } else {
                scanView.firstImageView.setImageResource(firstAltImageRes);
                scanView.secondImageView.setImageResource(scanView.secondAltImageRes);
                scanView.showingAltImages = true;
            }
        }
        AnimatorSet animatorSet = scanView.swapAnimator;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
