// Stand-in for the Moloco SDK's PlayerFactory: makes the second (muted) video player that a blurred background plays.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer

fun interface PlayerFactory {
    operator fun invoke(): VideoPlayer?
}
