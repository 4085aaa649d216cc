/*
 * When the gauge's animation ends, this runs the gauge's finish step and then, if a listener is
 * set, starts the speed test through the owning activity's presenter.
 */
package ora.lib.networkspeed.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import mvp.PresenterHolder;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import speedcontract.SpeedTestPresenter;

/**
 * Starts the speed test when the gauge animation ends.
 */
public final class GaugeAnimationListener extends AnimatorListenerAdapter {
    /*
     * The gauge view
     */
    public final GaugeView gaugeView;

    /*
     * Init the listener
     *
     * @param view the gauge view
     */
    public GaugeAnimationListener(GaugeView view) {
        super();
        gaugeView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final GaugeView view = gaugeView;
        GaugeView.onAnimationFinished(view);
        final GaugeView.AnimationListener listener = view.animationListener;
        if (listener != null) {
            // The listener has to be a NetworkSpeedTestMainActivity.GaugeListener; any other type
            // makes this cast throw ClassCastException.
            final PresentableBaseActivity activity = ((NetworkSpeedTestMainActivity.GaugeListener) listener).activity;
            // startTest must come first because it installs the sample listener and starts the
            // tester; restartTest then resets the counters and begins the download.
            final PresenterHolder holder = activity.presenterHolder;
            ((SpeedTestPresenter) holder.getPresenter()).startTest();
            ((SpeedTestPresenter) holder.getPresenter()).restartTest();
        }
    }
}
