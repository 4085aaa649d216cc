// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 is not served at a version the build's AndroidX line takes): plays one MediaItem on a SurfaceView with the platform MediaPlayer; only the members the app calls.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

import media.VideoSize;
import player.ParameterResolver;

/**
 * Plays the item through the platform MediaPlayer: prepare() loads it asynchronously, the prepared
 * callback starts playback only if play-when-ready is set, and video size changes go to the
 * listeners. Unlike ExoPlayer, which reports a load failure to its listeners as a player error,
 * this stub only logs it.
 */
public final class ExoPlayer {

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<ParameterResolver.Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private boolean prepared;

    private ExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (ParameterResolver.Listener listener : new ArrayList<>(listeners)) {
                listener.onVideoSizeChanged(new VideoSize(width, height));
            }
        });
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                mediaPlayer.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                mediaPlayer.setDisplay(null);
            }
        });
    }

    public void addListener(ParameterResolver.Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** Loads the media item in the background; playback starts once loaded if play-when-ready is set. */
    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, mediaItem.uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("ExoPlayer", "Cannot load " + mediaItem.uri, e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
    }

    public void release() {
        prepared = false;
        listeners.clear();
        mediaPlayer.release();
    }
}
