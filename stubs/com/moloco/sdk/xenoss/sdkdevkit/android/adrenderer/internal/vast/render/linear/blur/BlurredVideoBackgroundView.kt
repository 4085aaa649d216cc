// Stand-in for the Moloco SDK's blurred video background: a view that shows a blurred copy of the playing video behind the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.flow.Flow

open class BlurredVideoBackgroundView(context: Context) : FrameLayout(context) {
    /** True while the ad is in the foreground. */
    var isForeground: Boolean = false
    var isPlayerReady: Boolean = false
    /** Gives the foreground player's position in ms, to keep the copy in step. */
    var positionProvider: (() -> Double)? = null
    var foregroundFlow: Flow<Boolean>? = null

    /** Shows the blurred copy only while the player is ready and the ad is in the foreground. */
    fun update() {
        alpha = if (isPlayerReady && isForeground) 1f else 0f
    }
}
