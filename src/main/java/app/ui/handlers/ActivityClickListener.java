/*
 * Handles a click for one of two activities, chosen by type. Type 0 closes a VideoPlayerActivity
 * after reporting its playback position, and any other type leaves a NetworkSpeedTestMainActivity,
 * asking for confirmation while a speed test is running. The activity is cast to the class that
 * its type selects, so the pair passed to the constructor must match or the cast fails.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int type;

    public final Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.activity;
                VideoPlayerActivity.a_2 closeListener = VideoPlayerActivity.e;
                // When the activity's d field is set, it is cast to MediaView and given the
                // current position, with false as the finished flag. The position falls back to 0
                // when the video view is absent or not playing, so a video paused at 12000 ms
                // still reports 0.
                VideoPlayerActivity.a_2 listener = videoPlayerActivity.d;
                if (listener != null) {
                    VideoView videoView = videoPlayerActivity.c;
                    int currentPosition = 0;
                    if (videoView != null && videoView.isPlaying()) {
                        currentPosition = videoView.getCurrentPosition();
                    }
                    ((MediaView) listener).onVideoPlayerClosed(currentPosition, false);
                }
                // Clears the static e field, then queues CallbackRunnable type 0 on the UI thread
                // before finishing the activity.
                VideoPlayerActivity.e = null;
                videoPlayerActivity.runOnUiThread(new CallbackRunnable(videoPlayerActivity, 0));
                videoPlayerActivity.finish();
                return;
            default:
                NetworkSpeedTestMainActivity networkSpeedTestMainActivity = (NetworkSpeedTestMainActivity) this.activity;
                int defaultCode = NetworkSpeedTestMainActivity.DEFAULT_CODE;
                // While a test is in progress the dialog is shown instead of finishing. showSafely
                // receives the tag to use for the fragment.
                if (networkSpeedTestMainActivity.presenterHolder.getPresenter().isSpeedTesting()) {
                    new NetworkSpeedTestMainActivity.ExitConfirmDialogFragment().showSafely(networkSpeedTestMainActivity, "ConfirmExitSpeedTestDialogFragment");
                    return;
                } else {
                    networkSpeedTestMainActivity.finish();
                    return;
                }
        }
    }

    public ActivityClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
