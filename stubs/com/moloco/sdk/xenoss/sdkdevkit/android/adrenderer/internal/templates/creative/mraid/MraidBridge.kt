// Stand-in for the Moloco SDK's MRAID bridge: sends mraidbridge calls to the creative through the renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidModels
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.Renderer

class MraidBridge(private val renderer: Renderer) {
    fun evaluateJs(script: String) {
        renderer.evaluateJs(script)
    }

    fun updateMetrics(metrics: MraidModels.Metrics) {
        evaluateJs("mraidbridge.setScreenSize(${metrics.screenWidth},${metrics.screenHeight})")
        evaluateJs("mraidbridge.setMaxSize(${metrics.width},${metrics.height})")
    }
}
