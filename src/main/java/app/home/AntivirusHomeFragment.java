/*
 * Home page fragment for the antivirus feature. It shows a three-layer button whose images and
 * outline tint follow an antivirus level from ThemeConfig, and it runs an endless two-stage
 * animation on that button. onViewCreated finds the views, wires the click listener and builds two
 * AnimatorSets whose end listeners start each other: a 200 ms pulse after a 1900 ms delay, then
 * the 1500 ms outline ring, then the pulse again. onResume recolors the button and starts or
 * resumes the loop. onPause pauses the pulse set, and onDestroy cancels both sets and nulls the
 * fields the end listeners check.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import config.ThemeConfig;

public class AntivirusHomeFragment extends Fragment {
    /**
     * AntivirusButtonClickListener also logs through this logger on click.
     */
    public static final ThLogger LOG;
    public ImageView outlineView;
    public ImageView backgroundView;
    public ImageView foregroundView;
    /**
     * RestartAnimationListener starts this set each time the pulse ends; it is null once onDestroy
     * has run.
     */
    public AnimatorSet outlineAnimatorSet;
    /**
     * OutlineAnimatorEndListener starts this set when the ring ends, and onResume starts or
     * resumes it; it is null once onDestroy has run.
     */
    public AnimatorSet pulseAnimatorSet;

    public AntivirusHomeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_antivirus, container, false);
    }

    @Override
    public final void onDestroy() {
        LOG.debug("==> onDestroy");
        AnimatorSet outlineSet = this.outlineAnimatorSet;
        if (outlineSet != null) {
            // Cancelling a running set also reports its end to listeners, so cancelling the
            // outline here can start the pulse once more. The pulse is cancelled next, and because
            // outlineAnimatorSet is already null by then, its end listener has nothing to restart.
            outlineSet.cancel();
            // With the listeners removed, any later start or end of this set no longer reaches the
            // loop's end listeners.
            this.outlineAnimatorSet.removeAllListeners();
            this.outlineAnimatorSet = null;
        }

        AnimatorSet pulseSet = this.pulseAnimatorSet;
        if (pulseSet != null) {
            pulseSet.cancel();
            this.pulseAnimatorSet.removeAllListeners();
            this.pulseAnimatorSet = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AnimatorSet pulseSet = this.pulseAnimatorSet;
        if (pulseSet != null) {
            // Only the pulse set is paused; the outline set is left as it is.
            pulseSet.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.debug("onResume");
        // The level is read again on every resume, so a level stored elsewhere shows when the user
        // returns to this page.
        ThemeConfig themeConfig = ThemeConfig.getInstance(this.getContext());
        int level = themeConfig.getAntivirusLevel();
        Context context;
        // Without an attached context no colors are resolved, and the views keep their last
        // images.
        if ((context = this.getContext()) != null) {
            // Levels other than 0, 1 and 2 match no case and leave the current images untouched.
            switch(level) {
                case 0:
                    this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.purple_main));
                    this.backgroundView.setImageResource(R.drawable.img_vector_home_antivirus_bg_purple);
                    this.foregroundView.setImageResource(R.drawable.img_home_antivirus_fg_purple);
                    break;

                case 1:
                    this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.yellow_main));
                    this.backgroundView.setImageResource(R.drawable.img_vector_home_antivirus_bg_yellow);
                    this.foregroundView.setImageResource(R.drawable.img_home_antivirus_fg_yellow);
                    break;

                case 2:
                    this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.red_main));
                    this.backgroundView.setImageResource(R.drawable.img_vector_home_antivirus_bg_red);
                    this.foregroundView.setImageResource(R.drawable.img_home_antivirus_fg_red);
            }
        }

        AnimatorSet pulseSet = this.pulseAnimatorSet;
        if (pulseSet != null) {
            // After onPause the set is still started but paused, so resume continues it. On the
            // first resume it has never run, so start runs it from the beginning, including its
            // 1900 ms delay.
            if (pulseSet.isStarted()) {
                this.pulseAnimatorSet.resume();
            } else {
                this.pulseAnimatorSet.start();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.outlineView = (ImageView)view.findViewById(R.id.iv_outline);
        this.backgroundView = (ImageView)view.findViewById(R.id.iv_background);
        this.foregroundView =  (ImageView)view.findViewById(R.id.iv_foreground);

        // With action 0 the shared listener treats this fragment as its target and opens the virus
        // scan screen.
        this.backgroundView.setOnClickListener(new AntivirusButtonClickListener(this, 0));
        // Short press-like pulse of the button, repeated after the outline animation
        Animator scaleXAnimator;
        (scaleXAnimator = ObjectAnimator.ofFloat(this.backgroundView, ImageView.SCALE_X, new float[]{1.0F, 0.98F, 1.0F})).setInterpolator(new LinearInterpolator());
        Animator scaleYAnimator;
        (scaleYAnimator = ObjectAnimator.ofFloat(this.backgroundView, ImageView.SCALE_Y, new float[]{1.0F, 0.98F, 1.0F})).setInterpolator(new LinearInterpolator());
        this.pulseAnimatorSet = new AnimatorSet();
        this.pulseAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        this.pulseAnimatorSet.setDuration(200L);
        // The start delay applies on every start, so each round takes 1900 ms of delay plus 200 ms
        // of pulse, then 1500 ms of ring: about 3.6 s in all.
        this.pulseAnimatorSet.setStartDelay(1900L);
        this.pulseAnimatorSet.addListener(new RestartAnimationListener(this, 0));
        // Expanding, fading outline ring
        Animator alphaAnimator;
        (alphaAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.ALPHA, new float[]{0.55F, 0.0F})).setInterpolator(new LinearInterpolator());
        Animator outlineScaleXAnimator;
        (outlineScaleXAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.SCALE_X, new float[]{1.0F, 1.26F})).setInterpolator(new LinearInterpolator());
        Animator outlineScaleYAnimator;
        (outlineScaleYAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.SCALE_Y, new float[]{1.0F, 1.26F})).setInterpolator(new LinearInterpolator());
        this.outlineAnimatorSet = new AnimatorSet();
        this.outlineAnimatorSet.playTogether(new Animator[]{alphaAnimator, outlineScaleXAnimator, outlineScaleYAnimator});
        this.outlineAnimatorSet.setDuration(1500L);
        // No set is started here; the loop begins in onResume, which runs after onViewCreated.
        this.outlineAnimatorSet.addListener(new OutlineAnimatorEndListener(this));

    }

    static {
        LOG = new ThLogger(AntivirusHomeFragment.class.getSimpleName());
    }
}
