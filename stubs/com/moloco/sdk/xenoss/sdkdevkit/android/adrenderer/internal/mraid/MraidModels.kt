// Stand-in for the Moloco SDK's MRAID models: the orientation properties a creative asks for, and the ad's size metrics.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

enum class ForceOrientation { Portrait, Landscape, None }

enum class PlacementType { Inline, Interstitial }

enum class ViewState(val default: String) {
    Loading("loading"), Default("default"), Expanded("expanded"), Resized("resized"), Hidden("hidden")
}

object MraidModels {
    data class OrientationProperties(val allowOrientationChange: Boolean, val forceOrientation: ForceOrientation)

    /** Sizes of the screen, the max ad area and the ad, in dp. */
    data class Metrics(val screenWidth: Int, val screenHeight: Int, val width: Int, val height: Int)
}
