// Stand-in for the Moloco SDK's VideoPlayer: the player of a video ad (the ad stand-ins play no video).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.view.View

interface VideoPlayer {
    fun getPlayerView(): View

    fun setSource(source: String?)

    fun setPlaybackListener(listener: Any?)

    fun seekTo(positionMillis: Long)

    /** Suspends until the player has its media ready. */
    suspend fun awaitReady()
}
