package app.ui.callback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

/**
 * Ends the hide animation in the image viewer: bars are hidden, and isAnimating is cleared only once
 * the animation has finished.
 */
public final class ImageViewAnimEndListener extends AnimatorListenerAdapter {
    public final WhatsAppCleanerImageViewActivity activity;

    public ImageViewAnimEndListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        activity.isBarVisible = false;
        activity.isAnimating = false;
    }
}
