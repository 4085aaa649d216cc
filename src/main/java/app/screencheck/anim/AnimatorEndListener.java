/*
 * Shared animation-end callback whose type chooses how the target is handled. Type 0 treats the
 * target as a screen check activity, marking its palette shown and clickable. Any other type
 * treats it as an interstitial loading dialog: the dialog becomes cancelable and, if still
 * attached, passes its activity on.
 */
package app.screencheck.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

import ui.media.InterstitialLoadingDialog;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final int type;
    public final Object target;

    public AnimatorEndListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        switch (this.type) {
            case 0:
            {
                final var activity = (ScreenCheckActivity)target;
                activity.isPaletteShown = true;
                activity.isAnimating = false;
                activity.paletteView.setIsClickable(true);
                break;
            }
            default:
            {
                final var dialog = (InterstitialLoadingDialog)target;
                dialog.animating = false;
                dialog.setCancelable(true);
                // Stops if the dialog was detached while animating, since there is then no
                // activity to pass on.
                if(!dialog.isAdded()) {
                    return;
                }
                if(null == dialog.getFragmentManager())return;
                var activity = dialog.getActivity();
                dialog.handleAnimationEnd(activity);
                break;
            }
        }
    }
}
