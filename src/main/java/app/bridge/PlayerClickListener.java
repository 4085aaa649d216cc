/*
 * Handles a click by kind: kind 0 passes the view and a function to Ug.b, and any other kind
 * toggles video play and pause, rewinding to the start first when the player reports state 4.
 */
package app.bridge;

import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

import playback.AdPresenter;

public final class PlayerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlayerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Ug.b((Function1) this.target, view);
                return;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                if (videoPlayerActivity.player.getPlaybackState() == 4) {
                    videoPlayerActivity.player.seekTo(0L);
                }
                AdPresenter adPresenter = videoPlayerActivity.player;
                // Flipping the current playWhenReady makes each click alternate between playing
                // and pausing.
                adPresenter.setPlayWhenReady(!adPresenter.getPlayWhenReady());
                return;
        }
    }
}
