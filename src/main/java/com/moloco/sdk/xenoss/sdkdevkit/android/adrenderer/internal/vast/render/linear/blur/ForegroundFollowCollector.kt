package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles foreground state changes and restores the playback position
 * when the view comes to the foreground.
 */
internal class ForegroundFollowCollector(
    private val view: BlurredVideoBackgroundView,
    private val player: VideoPlayer,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        view.isForeground = value
        if (value) {
            // Seeks only on a move to the foreground when a position provider is set. The
            // provider's value is truncated to Long.
            view.positionProvider?.let { clock ->
                val resumeTime = clock().toLong()
                player.seekTo(resumeTime)
            }
        }
        // Update runs on every emission, including moves to the background.
        view.update()
    }
}
