/*
 * Runs after a star tap's short delay to switch the rating face. A five-star rating shows the
 * smile animation and plays it, and any lower rating shows the cry animation. The other face is
 * hidden and its animation cancelled.
 */
package app.rate.dialog;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationUpdateRunnable implements Runnable {
    public final RateStarsDialog     dialog;
    public final int                 position;
    public final LottieAnimationView smileView;
    public final LottieAnimationView cryView;

    public AnimationUpdateRunnable(RateStarsDialog dialog, int position, LottieAnimationView smileView, LottieAnimationView cryView) {
        this.dialog = dialog;
        this.position = position;
        this.smileView = smileView;
        this.cryView = cryView;
    }

    @Override
    public final void run() {
        RateStarsDialog dialog = this.dialog;
        int position = this.position;
        LottieAnimationView smileView = this.smileView;
        LottieAnimationView cryView = this.cryView;
        // Skip if another star was tapped in the meantime
        if (dialog.rating != position + 1) {
            return;
        }
        // Ratings run 1 to 5 because StarClickListener stores position + 1. So only 5 passes the
        // test below; for example, rating 4 shows the cry face.
        int rating = dialog.rating;
        boolean fiveStars = false;
        boolean aboveFour = rating > 4;
        if (aboveFour) {
            fiveStars = true;
        }
        // The hidden face keeps its layout space, so the dialog does not shift.
        smileView.setVisibility(fiveStars ? View.VISIBLE : View.INVISIBLE);
        cryView.setVisibility(fiveStars ? View.INVISIBLE : View.VISIBLE);
        if (fiveStars) {
            // Checking isAnimating keeps a repeated tap on the same star from restarting an
            // animation that is already playing.
            if (!smileView.isAnimating()) {
                smileView.playAnimation();
            }
            cryView.cancelAnimation();
            return;
        }
        if (!cryView.isAnimating()) {
            cryView.playAnimation();
        }
        smileView.cancelAnimation();
    }
}
