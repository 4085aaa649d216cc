/*
 * Finishes the fade-out started by NewTabShowAnimationListener. When the alpha animation ends, it
 * clears the animating flag and removes the view from layout with GONE.
 */
package app.browser.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ora.lib.oblebex.ui.view.NewTabAnimationView;

/**
 * Hides the view when the fade out animation ends
 */
public final class NewTabHideAnimationListener extends AnimatorListenerAdapter {

    public final NewTabAnimationView animationView;

    public NewTabHideAnimationListener(NewTabAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        NewTabAnimationView view = this.animationView;
        view.animating = false;
        // Alpha is left at 0 here. The show listener sets it back to 1 when the next animation
        // starts.
        view.setVisibility(View.GONE);
    }
}
