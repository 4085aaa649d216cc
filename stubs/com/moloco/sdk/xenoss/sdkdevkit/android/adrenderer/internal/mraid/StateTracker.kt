// Stand-in for the Moloco SDK's MRAID state tracker: the ad's size metrics and its visibility changes, as flows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.Renderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class StateTracker(val renderer: Renderer, val context: Context, val scope: CoroutineScope) {
    /** The latest metrics snapshot. */
    class Snapshot(val metrics: MraidModels.Metrics)

    val metricsFlow: StateFlow<Snapshot> = MutableStateFlow(
        Snapshot(
            context.resources.displayMetrics.let { dm ->
                val w = (dm.widthPixels / dm.density).toInt()
                val h = (dm.heightPixels / dm.density).toInt()
                MraidModels.Metrics(w, h, w, h)
            }
        )
    )

    /** Visibility changes of the ad (true: shown). */
    val stateChangesFlow: SharedFlow<Boolean> = MutableSharedFlow()
}
