/*
 * Builds and starts a three-step sweep on a ScanAnimationView: the scan position eases from the
 * view's height to 0 over 1000 ms, holds 165 ms, then eases back to the height over 1396 ms. With
 * no alternate images the set goes in scanAnimator with a RestartAnimationListener; otherwise it
 * goes in swapAnimator with an AnimationEndListener that toggles the images and replays the set.
 */
package app.belderen;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.home.RestartAnimationListener;

import ora.lib.common.ui.view.ScanAnimationView;

public final class ScanAnimationStarter implements Runnable {

    public final ScanAnimationView view;
    public ScanAnimationStarter(ScanAnimationView scanView) {
        view = scanView;
    }

    @Override
    public final void run() {
        ScanAnimationView scanView = this.view;
        Property property = ScanAnimationView.SCAN_POSITION;
        int secondAltImageRes = scanView.secondAltImageRes;
        // Both alternate resources must be zero for this path; if only one is set the swap path
        // runs, and AnimationEndListener then skips the image toggle.
        if (secondAltImageRes == 0 && scanView.firstAltImageRes == 0) {
            // Listeners are removed before end() so ending the old set does not fire its end
            // listener and start it again.
            if (scanView.scanAnimator != null) {
                scanView.scanAnimator.removeAllListeners();
                scanView.scanAnimator.end();
            }
            // getHeight() is read once here, so a view not yet laid out gives 0 and both moves
            // stay at 0.
            ObjectAnimator sweepAnimator = ObjectAnimator.ofInt(scanView, property,
                    new int[]{scanView.getHeight(), 0});
            sweepAnimator.setDuration(1000);
            sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A single-value animator changes nothing; it only fills the 165 ms gap between the
            // two moves.
            ValueAnimator pauseAnimator = ValueAnimator.ofInt(new int[]{0}).setDuration(165);
            ObjectAnimator returnAnimator = ObjectAnimator.ofInt(scanView, property,
                    new int[]{0, scanView.getHeight()});
            returnAnimator.setDuration(1396L);
            returnAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scanView.scanAnimator = new AnimatorSet();
            scanView.scanAnimator.playSequentially(new Animator[]{sweepAnimator, pauseAnimator, returnAnimator});
            scanView.scanAnimator.addListener(new RestartAnimationListener(scanView, 1));
            scanView.scanAnimator.start();
            return;
        }
        if (scanView.swapAnimator != null) {
            scanView.swapAnimator.removeAllListeners();
            scanView.swapAnimator.end();
        }
        ObjectAnimator sweepAnimator = ObjectAnimator.ofInt(scanView, property,
                new int[]{scanView.getHeight(), 0});
        sweepAnimator.setDuration(1000);
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator pauseAnimator = ValueAnimator.ofInt(new int[]{0}).setDuration(165);
        ObjectAnimator returnAnimator = ObjectAnimator.ofInt(scanView, property,
                new int[]{0, scanView.getHeight()});
        returnAnimator.setDuration(1396L);
        returnAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanView.swapAnimator = new AnimatorSet();
        scanView.swapAnimator.playSequentially(new Animator[]{sweepAnimator, pauseAnimator, returnAnimator});
        scanView.swapAnimator.addListener(new AnimationEndListener(scanView));
        scanView.swapAnimator.start();
    }
}
