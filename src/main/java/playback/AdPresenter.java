/*
 * Wraps one platform MediaPlayer at a time: setMediaSource stores the item, prepare builds a fresh
 * player and prepares it asynchronously, and the player's callbacks move playbackState and notify
 * listeners. The playWhenReady flag and a pending seek are kept on the presenter, so calls made
 * before the player is ready take effect in the prepared callback. The surface callback attaches
 * and detaches the display as the SurfaceView's surface appears and goes away.
 */
package playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

import media.VideoSize;
import media.MediaSource;
import media.Player;
import media.PlayerEvents;

/**
 * The video player, on the platform's MediaPlayer: plays the item's local URI on a SurfaceView and
 * tells {@link #listeners} of play/pause, state (1 idle, 2 buffering, 3 ready, 4 ended) and frame
 * size changes. Build it with {@link AdPresenterBuilder.Builder}; use it on the main thread.
 */
public final class AdPresenter implements Player {
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * breaking the loop.
     */
    public final CopyOnWriteArraySet<PlayerEvents.Listener> listeners = new CopyOnWriteArraySet<>();
    public final Context context;
    /**
     * Null until the first prepare and again after release; each prepare that gets past its guard
     * replaces it.
     */
    private MediaPlayer mediaPlayer;
    private MediaSource source;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    /**
     * Starts idle; prepare runs only from idle, so calling it again while buffering, ready or
     * ended does nothing.
     */
    private int playbackState = STATE_IDLE;
    /**
     * -1 means no pending seek; a seek made before the player is ready waits here and is applied
     * once in the prepared callback.
     */
    private long pendingSeekMs = -1L;

    /**
     * The display can only be set while a surface exists; surfaceDestroyed clears it so the player
     * keeps no surface that is gone.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    AdPresenter(Context context) {
        // Keeps the application context when there is one, so the player holds no Activity;
        // otherwise it falls back to the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // The callback is removed from the old holder first, so the old view no longer drives this
        // player; passing null just detaches.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = surfaceView == null ? null : surfaceView.getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(surfaceCallback);
            // The display is attached at once only if the surface is already valid; otherwise
            // surfaceCreated does it later.
            if (mediaPlayer != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
        }
    }

    @Override
    public void setMediaSource(MediaSource source) {
        this.source = source;
    }

    @Override
    public void prepare() {
        // An error also sets the state back to idle, so prepare may be called again after a
        // failure.
        if (source == null || source.localConfiguration == null || playbackState != STATE_IDLE) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        // The pending seek runs before the state turns ready, so listeners hear ready with the
        // position already moved; playback starts only if it was requested in the meantime.
        player.setOnPreparedListener(mp -> {
            if (pendingSeekMs >= 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1L;
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            VideoSize size = new VideoSize(width, height);
            for (PlayerEvents.Listener listener : listeners) {
                listener.onVideoSizeChanged(size);
            }
        });
        // Returning true marks the error as handled, so the platform does not also call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            playWhenReady = false;
            setState(STATE_IDLE);
            return true;
        });
        try {
            player.setDataSource(context, source.localConfiguration.uri);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            // Buffering is reported before prepareAsync, so listeners see it before the prepared
            // callback can report ready.
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // The unprepared player stays in mediaPlayer; the next prepare releases it.
            setState(STATE_IDLE);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // A repeated value returns early, so listeners hear only real changes.
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        // Only the ready state touches the player; while buffering, the flag is read by the
        // prepared callback.
        if (mediaPlayer != null && playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (PlayerEvents.Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, 1);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getDuration() {
        // Outside ready and ended the player has no valid duration, so 0 is returned.
        if (mediaPlayer == null || (playbackState != STATE_READY && playbackState != STATE_ENDED)) {
            return 0L;
        }
        return Math.max(mediaPlayer.getDuration(), 0);
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer == null || (playbackState != STATE_READY && playbackState != STATE_ENDED)) {
            // For example, seekTo(5000) made before ready makes this return 5000 until the player
            // is prepared.
            return pendingSeekMs >= 0 ? pendingSeekMs : 0L;
        }
        return Math.max(mediaPlayer.getCurrentPosition(), 0);
    }

    @Override
    public void seekTo(long positionMs) {
        if (mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
            mediaPlayer.seekTo((int) positionMs);
            // Seeking from ended goes back to ready and starts again if playWhenReady is set.
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                if (playWhenReady) {
                    mediaPlayer.start();
                }
            }
        } else {
            // Only the latest seek made before ready is kept.
            pendingSeekMs = positionMs;
        }
    }

    @Override
    public void release() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Listeners are cleared first, so the reset to idle sends no event; a later prepare builds
        // a new player from the stored source.
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void setState(int state) {
        // Same-state calls are skipped, so each change reaches listeners once.
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (PlayerEvents.Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
