/*
 * Home page fragment for the junk-clean feature. It shows a three-layer button styled by a level
 * from ThemeConfig, a used/total storage text, and the same endless pulse-then-ring animation as
 * the antivirus page. onViewCreated builds two AnimatorSets whose end listeners start each other,
 * then styles the views and fills the storage text. onResume repeats the styling and the storage
 * refresh and starts or resumes the loop. onPause pauses the pulse set, and onDestroy cancels both
 * sets and nulls their fields, which the end listeners check before restarting anything.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import java.util.Locale;

import app.core.ThLogger;
import config.ThemeConfig;
import device.AppTaskLauncher;
import storage.monitor.StorageMonitor;
import util.FileSizeFormatter;

public class CleanHomeFragment extends Fragment {
    /**
     * CleanButtonClickListener also logs clicks through this logger.
     */
    public static final ThLogger LOG;
    public ImageView outlineView;
    public ImageView backgroundView;
    public ImageView foregroundView;
    public TextView usedSpaceView;
    /**
     * CleanOutlineEndListener, attached to the pulse set, starts this set; it is null after
     * onDestroy.
     */
    public AnimatorSet outlineAnimatorSet;
    /**
     * CleanPulseEndListener, attached to the outline set, starts this set, and so does onResume;
     * it is null after onDestroy.
     */
    public AnimatorSet pulseAnimatorSet;

    public CleanHomeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_clean, container, false);
    }

    @Override
    public final void onDestroy() {
        AnimatorSet outlineSet = this.outlineAnimatorSet;
        if (outlineSet != null) {
            // A running set reports its end on cancel, so cancelling the outline may start the
            // pulse once. Cancelling the pulse next finds outlineAnimatorSet already null, so the
            // loop stops.
            outlineSet.cancel();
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
            // Only the pulse set is paused; the outline set is left alone.
            pulseSet.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.debug("onResume");
        // The level is read on every resume, so a level stored elsewhere shows when this page
        // comes back.
        int level = ThemeConfig.getInstance(this.getContext()).getMireRiaLevel();
        this.applyLevelStyle(level);
        // Refreshing here means changes in free space since the last visit appear on return.
        this.updateUsedSpace();
        AnimatorSet pulseSet = this.pulseAnimatorSet;
        if (pulseSet != null) {
            // A set paused in onPause is still started, so it resumes. On the first resume it
            // starts from the beginning, including its 1900 ms delay.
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
        this.foregroundView = (ImageView)view.findViewById(R.id.iv_foreground);
        this.usedSpaceView = (TextView)view.findViewById(R.id.tv_used_space);
        this.backgroundView.setOnClickListener(new CleanButtonClickListener(this, 0));
        Animator scaleXAnimator;
        (scaleXAnimator = ObjectAnimator.ofFloat(this.backgroundView, ImageView.SCALE_X, new float[]{1.0F, 0.98F, 1.0F})).setInterpolator(new LinearInterpolator());
        Animator scaleYAnimator;
        (scaleYAnimator = ObjectAnimator.ofFloat(this.backgroundView, ImageView.SCALE_Y, new float[]{1.0F, 0.98F, 1.0F})).setInterpolator(new LinearInterpolator());
        this.pulseAnimatorSet = new AnimatorSet();
        this.pulseAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        this.pulseAnimatorSet.setDuration(200L);
        this.pulseAnimatorSet.setStartDelay(1900L);
        // When the pulse ends, this listener starts outlineAnimatorSet, so the ring follows each
        // pulse.
        this.pulseAnimatorSet.addListener(new CleanOutlineEndListener(this));
        Animator alphaAnimator;
        (alphaAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.ALPHA, new float[]{0.55F, 0.0F})).setInterpolator(new LinearInterpolator());
        Animator outlineScaleXAnimator;
        (outlineScaleXAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.SCALE_X, new float[]{1.0F, 1.26F})).setInterpolator(new LinearInterpolator());
        Animator outlineScaleYAnimator;
        (outlineScaleYAnimator = ObjectAnimator.ofFloat(this.outlineView, ImageView.SCALE_Y, new float[]{1.0F, 1.26F})).setInterpolator(new LinearInterpolator());
        this.outlineAnimatorSet = new AnimatorSet();
        this.outlineAnimatorSet.playTogether(new Animator[]{alphaAnimator, outlineScaleXAnimator, outlineScaleYAnimator});
        this.outlineAnimatorSet.setDuration(1500L);
        // When the ring ends, the pulse starts again, which closes the loop; nothing starts before
        // onResume.
        this.outlineAnimatorSet.addListener(new CleanPulseEndListener(this));
        int level = ThemeConfig.getInstance(this.getContext()).getMireRiaLevel();
        // Styling and the storage text are also set here, right after the views they need have
        // been found.
        this.applyLevelStyle(level);
        this.updateUsedSpace();
    }

    // Colors the outline and images by level: 0 purple, 1 yellow, 2 red
    public final void applyLevelStyle(int level) {
        Context context;
        // With no attached context nothing changes; any level other than 0, 1 or 2 also keeps the
        // current images.
        if ((context = this.getContext()) != null) {
            if (level == 0) {
                this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.purple_main));
                this.backgroundView.setImageResource(R.drawable.img_vector_home_clean_bg_purple);
                this.foregroundView.setImageResource(R.drawable.img_home_clean_fg_purple);
            } else if (level == 1) {
                this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.yellow_main));
                this.backgroundView.setImageResource(R.drawable.img_vector_home_clean_bg_yellow);
                this.foregroundView.setImageResource(R.drawable.img_home_clean_fg_yellow);
            } else if (level == 2) {
                this.outlineView.getDrawable().setTint(ContextCompat.getColor(context, R.color.red_main));
                this.backgroundView.setImageResource(R.drawable.img_vector_home_clean_bg_red);
                this.foregroundView.setImageResource(R.drawable.img_home_clean_fg_red);
            }

        }
    }

    // Shows "used / total" storage space
    public final void updateUsedSpace() {
        Context context = this.getContext();
        // The returned instance is discarded; the space figures below come from AppTaskLauncher.
        StorageMonitor.getInstance(context);
        String format = "%1$s / %2$s";
        Object[] args = new Object[2];
        long totalSpace = AppTaskLauncher.getTotalSpace();
        // Used space is total minus free: for example, 64 GB total and 24 GB free give 40 GB used.
        // Both values are formatted by FileSizeFormatter with the same first argument, 1.
        String usedText = FileSizeFormatter.format(1, totalSpace - AppTaskLauncher.getFreeSpace());
        args[0] = usedText;
        String totalText = FileSizeFormatter.format(1, totalSpace);
        args[1] = totalText;
        // Locale.US fixes the formatting locale; the pattern only places the two strings, giving
        // "<used> / <total>".
        String text = String.format(Locale.US, format, args);
        this.usedSpaceView.setText(text);
    }

    static {
        LOG = new ThLogger(CleanHomeFragment.class.getSimpleName());
    }
}
