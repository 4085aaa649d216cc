/*
 * Dispatches a view click by the type chosen at construction. Type 0 toggles a MediaView's mute
 * state, types 1 and 2 hand the target and the clicked view to static methods of xo1 and ae_2, and
 * any other type finishes a JalriViaWelcomeActivity. The target must be of the class its type
 * expects, or the cast fails.
 */
package app.ui.handlers;

import ads_mobile_sdk.xo1;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.ae_2;

import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;

public final class ClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MediaView mediaView = (MediaView) this.target;
                // Clicks that arrive before the player is prepared are ignored, so the muted flag
                // only changes once playback can be adjusted.
                if (mediaView.isPlayerPrepared()) {
                    // Toggles between muted and full volume.
                    if (mediaView.muted) {
                        MediaPlayer mediaPlayer = mediaView.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                        // The flag flips even when mediaPlayer is null.
                        mediaView.muted = false;
                    } else {
                        MediaPlayer mediaPlayer2 = mediaView.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        }
                        mediaView.muted = true;
                    }
                    // Redraws the mute button from the new muted value.
                    mediaView.updateMuteButton();
                    return;
                }
                return;
            case 1:
                xo1.a((xo1) this.target, view);
                return;
            case 2:
                ae_2.b((ae_2) this.target, view);
                return;
            default:
                JalriViaWelcomeActivity jalriViaWelcomeActivity = (JalriViaWelcomeActivity) this.target;
                int defaultCode = JalriViaWelcomeActivity.DEFAULT_CODE;
                jalriViaWelcomeActivity.finish();
                return;
        }
    }

    public ClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
