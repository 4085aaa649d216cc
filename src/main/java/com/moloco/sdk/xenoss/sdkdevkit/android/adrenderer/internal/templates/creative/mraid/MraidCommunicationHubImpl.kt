/*
 * Keeps the ad page's MRAID bridge in step with the host side by pairing a bridge over the
 * renderer with a view state and a state tracker, all sharing one main-thread coroutine scope.
 * Orientation commands from the creative's JavaScript go into a state flow that other code reads
 * through publicOrientationFlow. syncBridgeState resets the state to Default. It then pushes
 * feature support, state, placement type and current metrics into the page, and starts collecting
 * the tracker's flows.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidModels
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ForceOrientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.PlacementType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.StateTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.Renderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class MraidCommunicationHubImpl(private val context: Context, private val renderer: Renderer, private val eventHandler: EventHandler) :
    MraidCommunicationHub {

    /**
     * The Main dispatcher runs emissions and flow collection on the UI thread, and StateTracker
     * receives the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override val bridge = MraidBridge(renderer)
   
    private val helper = MraidHelper(context, this)

    public override var state: ViewState = ViewState.Default

    private val stateTracker = StateTracker(renderer, context, scope)

    /**
     * The flow starts as allowing orientation change with no forced orientation until the creative
     * sends its own properties.
     */
    private val orientationPropertiesFlow = MutableStateFlow(
        MraidModels.OrientationProperties(true, ForceOrientation.None)
    )

    public override val publicOrientationFlow: kotlinx.coroutines.flow.StateFlow<MraidModels.OrientationProperties> = orientationPropertiesFlow

    override fun handleMraidJsCommandSetOrientationProperties(allowOrientationChange: Boolean, forceOrientation: ForceOrientation) {
        // Launching in scope moves the emit onto the main dispatcher, and a StateFlow ignores a
        // value equal to its current one.
        scope.launch {
            orientationPropertiesFlow.emit(MraidModels.OrientationProperties(allowOrientationChange, forceOrientation))
        }
    }

    override fun syncBridgeState() {
        val localState = ViewState.Default
        state = localState

        bridge.evaluateJs("mraidbridge.setSupports(false,false,false,false,true)")
        // JSONObject.quote escapes the value and wraps it in quotes, so it forms a valid
        // JavaScript string argument.
        bridge.evaluateJs("mraidbridge.setState(${JSONObject.quote(localState.default)})")
        val localPlacement = PlacementType.Inline
        bridge.evaluateJs("mraidbridge.setPlacementType(${JSONObject.quote("inline")})")

        // Reading the current value once gives the page metrics right away, without waiting for
        // the next emission.
        val localMetrics = stateTracker.metricsFlow.value
        bridge.updateMetrics(localMetrics.metrics)

        // launchIn ties collection to scope, so each call of syncBridgeState starts another
        // collector.
        stateTracker.stateChangesFlow.onEach { env -> }.launchIn(scope)

        stateTracker.metricsFlow.onEach { m -> }.launchIn(scope)
    }
}
