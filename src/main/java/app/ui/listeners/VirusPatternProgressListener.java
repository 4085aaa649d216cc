/*
 * Shows the progress of the virus pattern update by formatting each animated Integer with the
 * th_percentage_text string resource and putting the result in the status text.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final VirusPatternUpdateActivity activity;

    public VirusPatternProgressListener(VirusPatternUpdateActivity virusPatternUpdateActivity) {
        this.activity = virusPatternUpdateActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusPatternUpdateActivity virusPatternUpdateActivity = this.activity;
        virusPatternUpdateActivity.getClass();
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a value of 42 is
        // passed to the resource format as its argument.
        Integer num = (Integer) valueAnimator.getAnimatedValue();
        virusPatternUpdateActivity.statusText.setText(virusPatternUpdateActivity.getString(R.string.th_percentage_text, num));
    }
}
