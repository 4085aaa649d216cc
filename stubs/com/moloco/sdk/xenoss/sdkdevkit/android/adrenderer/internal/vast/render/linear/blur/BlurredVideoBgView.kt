// Stand-in for the Moloco SDK's BlurredVideoBgView: fills the gap around a video ad with a blurred live copy of the video, played by a second player.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur

import android.content.Context
import android.view.TextureView
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.CoroutineScope

open class BlurredVideoBgView(context: Context) : BlurredVideoBackgroundView(context) {
    /** The task that brings up the live layer, while it waits to run. */
    var pendingTask: Runnable? = null
    var livePlayer: VideoPlayer? = null
    var playerFactory: PlayerFactory? = null
    var blurRadius: Float = 25f
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var blurView: View? = null
    var source: String? = null
    var playbackListener: Any? = null
    var scope: CoroutineScope? = null

    /** Scales the texture so that the video covers the whole view, keeping its aspect ratio. */
    fun fitVideo(textureView: TextureView, videoWidth: Int, videoHeight: Int) {
        val w = width
        val h = height
        if (w == 0 || h == 0 || videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        val viewRatio = w.toFloat() / h
        val videoRatio = videoWidth.toFloat() / videoHeight
        if (videoRatio > viewRatio) {
            textureView.scaleX = videoRatio / viewRatio
            textureView.scaleY = 1f
        } else {
            textureView.scaleX = 1f
            textureView.scaleY = viewRatio / videoRatio
        }
    }

    /** Moves the live player to the foreground player's position. */
    fun syncPlayback() {
        val player = livePlayer ?: return
        positionProvider?.let { clock -> player.seekTo(clock().toLong()) }
    }
}
