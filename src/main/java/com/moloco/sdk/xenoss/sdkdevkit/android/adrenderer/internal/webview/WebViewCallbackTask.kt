package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import com.moloco.sdk.internal.MolocoLogger

/**
 * Called when the countdown finishes: marks the skip button as available and notifies the caller.
 */
internal class CountdownFinishedCallback(
    private val isSkipButtonAvailable: MutableState<Boolean>,
    private val onCountdownFinished: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
        // The flag is set before notifying, so the caller already sees the skip button as
        // available.
        isSkipButtonAvailable.value = true
        onCountdownFinished()
    }
}
