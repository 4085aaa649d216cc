/*
 * Periodic timer check that tracks a MediaView's playback while it is on screen. Each run cancels
 * the check once the video is finished. When the view is visible and focused, it reports quartile
 * progress and posts TaskRunnable2 to the main thread; when the view is hidden, it posts
 * MultiTaskRunnable type 0 to pause it. Any error cancels the check, so a single failure stops
 * further runs.
 */
package app.ui.handlers;

import adevents.TrackingEvent;

import android.graphics.Rect;
import android.media.MediaPlayer;

import java.util.TimerTask;

import util.Logger;
import util.MainThreadExecutor;

public final class VideoVisibilityTask extends TimerTask {

    public final MediaView mediaView;

    public VideoVisibilityTask(MediaView mediaView) {
        super();
        this.mediaView = mediaView;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        try {
            MediaView mediaView = this.mediaView;
            if (mediaView.videoFinished) {
                mediaView.cancelVisibilityCheck();
            } else if (mediaView.getGlobalVisibleRect(new Rect()) && mediaView.isShown() && mediaView.hasWindowFocus()) {
                try {
                    MediaPlayer mediaPlayer = mediaView.mediaPlayer;
                    if (mediaPlayer != null && mediaView.isPlayerPrepared() && !this.mediaView.videoFinished && mediaPlayer.isPlaying()) {
                        MediaView durationView = this.mediaView;
                        // Duration is read once and read again on each run while it is 0, which
                        // also guards the division below.
                        if (durationView.videoDuration == 0) {
                            durationView.videoDuration = mediaPlayer.getDuration();
                        }
                        if (this.mediaView.videoDuration != 0) {
                            // Progress is an integer percentage, so position 5200 of 20000 ms
                            // gives 26.
                            int progress = (mediaPlayer.getCurrentPosition() * 100) / this.mediaView.videoDuration;
                            MediaView progressView = this.mediaView;
                            int quartile = progressView.quartileIndex;
                            // Fires each tracking event once, as playback passes 0%, 25%, 50% and 75%.
                            if (progress >= quartile * 25) {
                                if (quartile == 0) {
                                    Logger.debug(new VideoStartedMessage(progress));
                                    this.mediaView.trackEvent(TrackingEvent.start);
                                } else if (quartile == 1) {
                                    Logger.debug(new VideoFirstQuartileMessage(progress));
                                    this.mediaView.trackEvent(TrackingEvent.firstQuartile);
                                } else if (quartile == 2) {
                                    Logger.debug(new VideoMidpointMessage(progress));
                                    this.mediaView.trackEvent(TrackingEvent.midpoint);
                                } else if (quartile == 3) {
                                    Logger.debug(new VideoThirdQuartileMessage(progress));
                                    this.mediaView.trackEvent(TrackingEvent.thirdQuartile);
                                }
                                // Only one event fires per run, so a jump from 10% to 60% reports
                                // firstQuartile now and midpoint on the next run. After index 3,
                                // the index can still grow at 100% but fires nothing.
                                this.mediaView.quartileIndex++;
                            }
                        }
                    }
                    // Runs on every visible tick, even when the player is not playing.
                    Logger.d("MediaView is on screen");
                    MainThreadExecutor.runOnMainThread(new TaskRunnable2(this.mediaView, 0));
                } catch (IllegalStateException unused) {
                    this.mediaView.cancelVisibilityCheck();
                }
            } else {
                MediaView hiddenView = this.mediaView;
                MainThreadExecutor.runOnMainThread(new MultiTaskRunnable(hiddenView, 0));
            }
        } catch (Throwable unused2) {
            this.mediaView.cancelVisibilityCheck();
        }
    }
}
