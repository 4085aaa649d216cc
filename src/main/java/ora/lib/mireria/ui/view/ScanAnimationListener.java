/*
 * Links a dot progress animation to a follow-on animator and to the masking step on the cleaning
 * screen. The start and end of the listened animation start and cancel the animator. The masking
 * step runs only when the DotProgress still has a callback, which must be a
 * JunkCleaningViewCallback or the cast throws.
 */
package ora.lib.mireria.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Point;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;
import com.ironsource.ok_2;

import ora.lib.common.ui.view.MaskingView;

/**
 * Starts the given animator with the dot progress animation and, when that animation ends,
 * shows the done hint and starts masking from the centre of the dot progress.
 */
public final class ScanAnimationListener extends AnimatorListenerAdapter {


    public final DotProgress dotProgress;
    public final ObjectAnimator animator;

    public ScanAnimationListener(DotProgress dotProgress, ObjectAnimator animator) {
        this.dotProgress = dotProgress;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        animator.start();
        dotProgress.paused = false;
    }

    @SuppressWarnings({"squid:CallToDeprecatedMethod", "squid:S1192"})
    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.cancel();
        DotProgress.CallBack callback = dotProgress.callBack;
        // A detached DotProgress has a null callback, so nothing further happens in that case.
        if (null != callback) {
            float radius = dotProgress.radius;
            int color = ContextCompat.getColor(dotProgress.getContext(), R.color.colorPrimary);
            Point point = new Point(dotProgress.getWidth()/2, dotProgress.getHeight()/2);
            JunkCleaningView.JunkCleaningViewCallback junkCleaningViewCallback = (JunkCleaningView.JunkCleaningViewCallback) callback;
            junkCleaningViewCallback.cleaningView.hintsText.setText(antivirus.security.clean.master.battery.ora.R.string.done);

            // Adds the dot progress's position in its parent to its half size: at x 40 and y 100
            // with a size of 200 x 200, the centre is (140, 200).
            int x = point.x + (int) junkCleaningViewCallback.cleaningView.dotProgress.getX();
            int y = point.y + (int) junkCleaningViewCallback.cleaningView.dotProgress.getY();
            MaskingView mv = junkCleaningViewCallback.cleaningView.maskingView;
            mv.center = new Point(x, y);
            // The mask starts at the dot ring's radius in the primary colour and is redrawn by
            // invalidate before the follow-up task is posted.
            mv.radius = radius;
            mv.color = color;
            mv.invalidate();

            MaskingView maskingView = junkCleaningViewCallback.cleaningView.maskingView;
            maskingView.post(new ok_2(maskingView, 4));
        }
    }
}
