// Stand-in for the Moloco SDK's template renderer: runs JavaScript in the ad's web view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

interface Renderer {
    fun evaluateJs(script: String)
}
