/*
 * Shows a countdown ring and reports outcomes to the parent fragment manager under the request key
 * req_interstitial_loading. onCreateDialog reads the countdown length and wires the remove-ads
 * button. onStart starts a ValueAnimator from that length down to 0, or resumes it if one was
 * already started, and onStop pauses it. Result codes 257, 258 and 259 come from onDestroy, the
 * remove-ads click and onStart, each through sendResult.
 */
package ui.media;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;

import ora.lib.common.ui.view.InterstitialRingAnimView;

import app.core.ThLogger;

import app.screencheck.anim.AnimatorEndListener;

import x40.AdFreeChecker;

/**
 * Shows interstitial loading with a countdown ring.
 */
public class InterstitialLoadingDialog extends c_2 {
    public static final ThLogger LOG = new ThLogger(InterstitialLoadingDialog.class.getSimpleName());

    /**
     * Countdown length in milliseconds from the countdown_millis argument; it stays 0 without
     * arguments, and then no animation runs.
     */
    public long countdownMillis;
    public ValueAnimator countdownAnimator;
    public TextView countdownText;
    public InterstitialRingAnimView ringAnimView;

    /**
     * Set once an animator has been started, so a later onStart resumes the paused animator
     * instead of building a new one.
     */
    public boolean animating = false;
    /**
     * Set by the remove-ads click listener; onStart checks it before sending 259.
     */
    public boolean removeAdsClicked = false;

    /**
     * Every result uses the key dialog_result, so the listener on req_interstitial_loading reads
     * the code from the same place each time.
     */
    public final void sendResult(int result) {
        Bundle resultData = new Bundle();
        resultData.putInt("dialog_result", result);
        getParentFragmentManager().setFragmentResult("req_interstitial_loading", resultData);
    }

    /**
     * The countdown ran out: the dialog closes, and its onDestroy reports 257 so that the
     * interstitial is shown.
     */
    public final void handleAnimationEnd(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            dismissSafely(activity);
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            countdownMillis = arguments.getLong("countdown_millis");
        }

        View dialogView = View.inflate(getContext(), R.layout.dialog_interstitial_loading, null);
        ringAnimView = dialogView.findViewById(R.id.ring_anim_view);
        countdownText = dialogView.findViewById(R.id.tv_countdown);

        Button btnRemoveAds = dialogView.findViewById(R.id.btn_remove_ads);
        // savedInstanceState goes to the listener, which makes the dialog cancelable on click only
        // when this Bundle is non-null.
        btnRemoveAds.setOnClickListener(new RemoveAdsClickListener(this, savedInstanceState));

        c_2.a_2 builder = new c_2.a_2(requireContext());
        builder.y = dialogView;
        return builder.create();
    }

    @Override
    public final void onDestroy() {
        // When the state has been saved, as when the dialog is torn down to be recreated, no 257
        // is sent.
        if (!isStateSaved()) {
            sendResult(257);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (animating) {
            countdownAnimator.resume();
        } else if (!animating) {
            // Any earlier animator is cancelled and stripped of its listeners before a new one is
            // made, so stale callbacks cannot touch the views.
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
                countdownAnimator.removeAllListeners();
                countdownAnimator.removeAllUpdateListeners();
                countdownAnimator = null;
            }

            animating = false;
            int countdownMillisInt;
            try {
                // Math.toIntExact throws ArithmeticException when the value does not fit in an
                // int; the catch dismisses the dialog and leaves the count at 0, so no animator
                // starts.
                countdownMillisInt = Math.toIntExact(countdownMillis);
            } catch (Exception e) {
                String message = "Countdown millis overflows: " + countdownMillis;
                LOG.error(message, null);
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    dismissSafely(activity);
                }
                countdownMillisInt = 0;
            }
            // A zero or negative countdown skips the animation entirely.
            if (countdownMillisInt > 0) {
                // The first frame is drawn by hand as a full ring and the starting seconds; for
                // example, 5000 ms shows "6".
                countdownText.setText(String.valueOf(countdownMillisInt / 1000L + 1L));
                ringAnimView.sweepAngle = 360;
                ringAnimView.invalidate();
                countdownAnimator = ValueAnimator.ofInt(countdownMillisInt, 0);
                // The duration uses the original long value while the animated range uses the int
                // copy; the two are equal whenever the conversion succeeded.
                countdownAnimator.setDuration(countdownMillis);
                countdownAnimator.setInterpolator(new LinearInterpolator());
                countdownAnimator.addUpdateListener(new CountdownUpdateListener(this, countdownMillisInt));
                countdownAnimator.addListener(new AnimatorEndListener(this, 1));
                animating = true;

                countdownAnimator.start();
            }
        }
        // Runs after the countdown setup on every start; 259 is sent and the dialog dismissed only
        // when remove-ads was tapped and the ad-free check passes.
        if (!removeAdsClicked || !AdFreeChecker.isAdFree()) {
            return;
        }
        sendResult(259);
        if (isAdded() && getFragmentManager() != null) {
            FragmentActivity activity = getActivity();
            dismissSafely(activity);
        }
    }

    @Override
    public final void onStop() {
        // Pausing instead of cancelling keeps the elapsed position for onStart to resume.
        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.pause();
        }
        super.onStop();
    }
}
