// Stand-in for the Moloco SDK's MRAID communication hub: the link between an MRAID creative's JavaScript and the ad view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ForceOrientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidModels
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ViewState
import kotlinx.coroutines.flow.StateFlow

interface MraidCommunicationHub {
    val bridge: MraidBridge
    var state: ViewState
    val publicOrientationFlow: StateFlow<MraidModels.OrientationProperties>

    fun handleMraidJsCommandSetOrientationProperties(allowOrientationChange: Boolean, forceOrientation: ForceOrientation)

    fun syncBridgeState()
}
