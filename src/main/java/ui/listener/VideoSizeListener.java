/*
 * Receives video size changes from the player and posts handling work onto the message queue of
 * the ad activity's surface view.
 */
package ui.listener;

import com.ironsource.gh_2;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;

import media.VideoSize;
import player.ParameterResolver;

public final class VideoSizeListener implements ParameterResolver.Listener {
    public final UsbFlashDiskAdActivity activity;

    public VideoSizeListener(UsbFlashDiskAdActivity usbFlashDiskAdActivity) {
        this.activity = usbFlashDiskAdActivity;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // A zero width or height is ignored, so work is posted only when both dimensions are
        // nonzero.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return;
        }
        this.activity.surfaceView.post(new gh_2(2, this, videoSize));
    }
}
