package app.ui.callback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

/**
 * Ends the show animation in the image viewer: bars become visible and isAnimating is cleared,
 * mirroring ImageViewAnimEndListener.
 */
public final class ImageViewAnimShowListener extends AnimatorListenerAdapter {
    public final WhatsAppCleanerImageViewActivity activity;

    public ImageViewAnimShowListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        activity.isBarVisible = true;
        activity.isAnimating = false;
    }
}
