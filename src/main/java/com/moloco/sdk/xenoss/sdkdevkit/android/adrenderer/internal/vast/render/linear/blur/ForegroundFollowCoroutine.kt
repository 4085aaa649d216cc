package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer

// Waits for the player, then follows the view's foreground flow; without a flow the view is only updated.
internal suspend fun ForegroundFollowCoroutine(player: VideoPlayer, view: BlurredVideoBackgroundView) {
    player.awaitReady()
    view.isPlayerReady = true
    // Suspends until the flow completes. With no flow this step is skipped and update runs right
    // away.
    view.foregroundFlow?.collect(ForegroundFollowCollector(view, player))
    view.update()
}
