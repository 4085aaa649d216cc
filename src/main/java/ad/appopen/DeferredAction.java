/*
 * Runs one of several unrelated deferred jobs on a captured target, chosen by a type fixed at
 * construction. Type 0 resumes ad loading after a network returns, with a 10-second debounce. Type
 * 2 animates a fragment's transition icon, background and message toward their final views over
 * 500 ms. The default type records a subtrace on an app start trace the first time it runs.
 */
package ad.appopen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;

import com.applovin.impl.q4_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import perfproto.PerfTraceMetric;
import lornetia.ResultAnimatorListener;
import lornetia.LorneTiaFragment;
import utils.DensityUtils;

/**
 * Runnable that performs one of several deferred actions, selected by {@code type}, on the
 * captured {@code target}.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the action. 0 expects a NetworkAvailabilityCallback target, 2 a
     * LorneTiaFragment, and any other value an AppStartTrace. A mismatched target throws
     * ClassCastException.
     */
    private final int type;
    /**
     * Held as Object and cast in run, so the type and target must match.
     */
    private final Object target;

    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
        AdManager.NetworkAvailabilityCallback callback = (AdManager.NetworkAvailabilityCallback) target;
        // Nothing is resumed before init; the app-foreground listener loads once init completes.
        if (callback.outer.initialized) {
            long now = SystemClock.elapsedRealtime();
            // Example: lastResumeTime 50,000 and now 56,000 gives 6,000, so the resume is
            // debounced; at 61,000 it is 11,000, so loading resumes and the stamp moves.
            long timeSinceLastResume = now - callback.outer.lastResumeTime;
            // Debounce resumes that come within 10 seconds of the last one.
            if (callback.outer.lastResumeTime > 0 && timeSinceLastResume < 10_000) {
                AdManager.logger.debug("Network resume debounced, only " + timeSinceLastResume + "ms since last resume");
            } else {
                // A lastResumeTime of 0 fails the check above, so the first network resume always
                // goes through.
                callback.outer.lastResumeTime = SystemClock.elapsedRealtime();
                AdManager.logger.debug("Resume ads loading");
                AdManager.resumeLoadAds(callback.outer);
            }
        }
    }
            case 1 -> q4_2.u((q4_2) target);
            case 2 -> {
        LorneTiaFragment result = (LorneTiaFragment) target;
        // A null context means the fragment is detached, so its views are not animated.
        if (result.getContext() == null) {
            return;
        }
        int[] location = new int[2];
        // Window coordinates of the final icon: the icon moves there, and the message target Y is
        // 44 dp below it.
        result.iconView.getLocationInWindow(location);

        // transition icon translation animation
        ObjectAnimator translateX = ObjectAnimator.ofFloat(result.transitionIcon, View.X, result.transitionIcon.getX(), location[0]);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(result.transitionIcon, View.Y, result.transitionIcon.getY(), location[1]);

        // transition icon scaling animation
        float iconScale = (float) result.iconView.getWidth() / result.transitionIcon.getWidth();
        // NaN comes from 0/0 when both widths are still 0; a scale of 1 then leaves the size
        // unchanged. Example: an icon view 48 px wide and a transition icon 96 px wide give 0.5.
        if (Float.isNaN(iconScale)) {
            iconScale = 1f;
        }
        ObjectAnimator iconScaleX = ObjectAnimator.ofFloat(result.transitionIcon, View.SCALE_X, iconScale);
        ObjectAnimator iconScaleY = ObjectAnimator.ofFloat(result.transitionIcon, View.SCALE_Y, iconScale);
        // A top-left pivot keeps the scaled icon's corner on the X and Y the icon moves to.
        result.transitionIcon.setPivotX(0);
        result.transitionIcon.setPivotY(0);

        // transition background height change animation
        @SuppressLint("ObjectAnimatorBinding")
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(result.transitionBackground,
                new LorneTiaFragment.HeightProperty(Integer.class, "height"),
                result.transitionBackground.getHeight(), 115
        );

        // transition message translation animation
        ObjectAnimator translateMessageY = ObjectAnimator.ofFloat(result.transitionMessageView, View.Y,
                result.transitionMessageView.getY(),
                location[1] + DensityUtils.dpToPx(44.0F));

        // transition message scaling animation
        float messageScale = (float) result.messageView.getWidth() / result.transitionMessageView.getWidth();
        // Same guard as for the icon: 0/0 widths leave the message unscaled.
        if (Float.isNaN(messageScale)) {
            messageScale = 1f;
        }
        ObjectAnimator messageScaleX = ObjectAnimator.ofFloat(result.transitionMessageView, View.SCALE_X, messageScale);
        ObjectAnimator messageScaleY = ObjectAnimator.ofFloat(result.transitionMessageView, View.SCALE_Y, messageScale);
        // A top-center pivot scales the message about its middle while its top edge follows the Y
        // animation.
        result.transitionMessageView.setPivotX(result.transitionMessageView.getWidth() / 2f);
        result.transitionMessageView.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        // All eight animations run in parallel over 500 ms; the listener gets the fragment to act
        // when they end.
        animatorSet.playTogether(
                translateX, translateY,
                iconScaleX, iconScaleY,
                heightAnimator,
                translateMessageY,
                messageScaleX, messageScaleY);
        animatorSet.setDuration(500);
        animatorSet.addListener(new ResultAnimatorListener(result));
        animatorSet.start();
    }
            default -> {
        AppStartTrace trace = (AppStartTrace) target;
        PerfTraceMetric.Builder applicationProcessState = trace.d;
        // Runs once per trace: the first run stores a new Timer, so later runs find it set and
        // skip.
        if (trace.p == null) {
            trace.p = new Timer();
            // The subtrace starts at the trace's start time and lasts until the Timer just
            // created, then is added and the builder handed back to the trace.
            PerfTraceMetric.Builder firstDrawDone = PerfTraceMetric.newBuilder()
                    .setName("_experiment_preDrawFoQ")
                    .setStartTime(trace.b().a)
                    .setDuration(trace.b().b(trace.p));
            applicationProcessState.addSubtrace(firstDrawDone.build());
            trace.d(applicationProcessState);
        }
    }
        }
    }
}
