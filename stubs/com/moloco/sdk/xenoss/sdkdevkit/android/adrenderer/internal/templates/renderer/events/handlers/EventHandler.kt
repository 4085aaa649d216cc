// Stand-in for the Moloco SDK's template event handler: gets the events a creative sends.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

interface EventHandler {
    fun handle(event: String)
}
