package app.ui.handlers;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.FrameLayout;

import adevents.TrackingEvent;

import java.util.EnumSet;
import java.util.Set;
import java.util.Timer;

import nativead.NativeAdMedia;
import nativead.NativeMediaData;
import util.Logger;

/**
 * Media view of a native ad: shows the ad's image, or plays its video with a MediaPlayer (muted
 * by default), checks its visibility on a timer and pauses the video while it is off screen.
 */
public class MediaView extends FrameLayout {

    public static final int DEFAULT_CODE = 0;

    public MediaPlayer mediaPlayer;
    public NativeMediaData nativeMediaData;
    public ParameterResolver mediaType = ParameterResolver.Image;
    public Timer visibilityTimer;
    /** When set, hiding the view also stops the visibility timer. */
    public boolean stopTimerOnHide;
    public boolean muted = true;
    public boolean playerPrepared;
    public boolean videoStarted;
    public boolean videoFinished;
    public boolean videoLoading;
    /** Duration in ms, 0 while unknown. */
    public int videoDuration;
    /** Next quartile (0..4) whose tracking event has not fired yet. */
    public int quartileIndex;
    public final Set<TrackingEvent> trackedEvents = EnumSet.noneOf(TrackingEvent.class);

    public MediaView(Context context) {
        super(context);
    }

    public NativeMediaData getNativeMediaData() {
        return this.nativeMediaData;
    }

    public void setMediaType(ParameterResolver type) {
        this.mediaType = type;
    }

    public boolean isPlayerPrepared() {
        return this.mediaPlayer != null && this.playerPrepared;
    }

    /** Prepares the loaded video; once ready it starts playing (with the mute state applied). */
    public void prepareVideo() {
        Uri videoUri = this.nativeMediaData instanceof NativeAdMedia ? ((NativeAdMedia) this.nativeMediaData).videoUri : null;
        if (videoUri == null) {
            setMediaType(ParameterResolver.Image);
            this.videoLoading = false;
            return;
        }
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        try {
            player.setDataSource(getContext(), videoUri);
            player.setOnPreparedListener(mp -> {
                this.playerPrepared = true;
                this.videoLoading = false;
                this.videoDuration = mp.getDuration();
                setMediaType(ParameterResolver.Video);
                updateMuteButton();
                mp.start();
                this.videoStarted = true;
            });
            player.setOnCompletionListener(mp -> {
                this.videoFinished = true;
                cancelVisibilityCheck();
            });
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(e);
            releasePlayer();
            setMediaType(ParameterResolver.Image);
            this.videoLoading = false;
        }
    }

    public void pauseVideo() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && isPlayerPrepared() && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopVideo() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && isPlayerPrepared()) {
            player.stop();
        }
        releasePlayer();
    }

    /** Applies the mute flag to the player. */
    public void updateMuteButton() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            float volume = this.muted ? 0.0f : 1.0f;
            player.setVolume(volume, volume);
        }
    }

    public void cancelVisibilityCheck() {
        Timer timer = this.visibilityTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.visibilityTimer = null;
    }

    /** Records a playback event once. */
    public void trackEvent(TrackingEvent event) {
        if (this.trackedEvents.add(event)) {
            Logger.d("MediaView track event: " + event);
        }
    }

    /** Called when the full-screen player closes: resumes here from its position, or marks the video done. */
    public void onVideoPlayerClosed(int position, boolean finished) {
        if (finished) {
            this.videoFinished = true;
            cancelVisibilityCheck();
            return;
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null && isPlayerPrepared()) {
            player.seekTo(position);
        }
    }

    private void releasePlayer() {
        MediaPlayer player = this.mediaPlayer;
        this.mediaPlayer = null;
        this.playerPrepared = false;
        if (player != null) {
            player.release();
        }
    }
}
