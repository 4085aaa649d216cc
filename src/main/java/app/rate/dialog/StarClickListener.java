/*
 * Handles a tap on one star of the rating dialog. It stores the rating, updates the message, fills
 * stars up to the tapped one with a pulse, and posts the face update after 180 ms.
 */
package app.rate.dialog;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public final class StarClickListener implements View.OnClickListener {
    public final RateStarsDialog dialog;
    public final int position;
    public final TextView ratingText;
    public final List stars;
    public final ScaleAnimation animation;
    public final LottieAnimationView smileView;
    public final LottieAnimationView cryView;

    public StarClickListener(RateStarsDialog dialog, int position, TextView ratingText, List stars, ScaleAnimation animation, LottieAnimationView smileView, LottieAnimationView cryView) {
        this.dialog = dialog;
        this.position = position;
        this.ratingText = ratingText;
        this.stars = stars;
        this.animation = animation;
        this.smileView = smileView;
        this.cryView = cryView;
    }

    @Override
    public final void onClick(View view) {
        RateStarsDialog dialog = this.dialog;
        int position = this.position;
        TextView ratingText = this.ratingText;
        List stars = this.stars;
        ScaleAnimation animation = this.animation;
        LottieAnimationView smileView = this.smileView;
        LottieAnimationView cryView = this.cryView;
        dialog.rating = position + 1;
        // Ratings 1 to 4 share one message, and only 5 gets the five-star text.
        ratingText.setText(dialog.rating <= 4 ? R.string.th_dialog_msg_rate_stars : R.string.th_dialog_msg_rate_stars_5_stars);
        int i = 0;
        while (i < stars.size()) {
            ImageView star = (ImageView) stars.get(i);
            // For example, tapping the third star (position 2) fills indexes 0 to 2 and empties 3
            // and 4.
            boolean selected = i <= position;
            star.setImageResource(selected ? R.drawable.ic_vector_star_sel : R.drawable.ic_vector_star_unsel);
            if (selected) {
                // Only filled stars pulse, and every star shares the same ScaleAnimation instance.
                star.startAnimation(animation);
            }
            i++;
        }
        // The delay equals the grow phase of the star pulse. The runnable re-checks the rating
        // when it runs, so during rapid taps only the last tap changes the face.
        view.postDelayed(new AnimationUpdateRunnable(dialog, position, smileView, cryView), 180L);
    }
}
