/*
 * Builds the fullscreen ad view for a WebView ad as a ComposeView that hosts
 * FullscreenAdContentWithCloseButton. The close button composable and the timeout are fixed per
 * renderer through the constructor, while per-ad values arrive by position through the
 * ten-argument invoke.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import antivirus.security.clean.master.battery.ora.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableContent
import kotlin.time.Duration
import n00.x0_2

/**
 * timeoutMillis is a Duration and is handed to the content unchanged, with no conversion here.
 */
internal class FullscreenWebViewRenderer(
    private val interstitialCloseButtonFactory: @Composable () -> Unit,
    private val timeoutMillis: Duration,
) : (Context, WebView, Int, x0_2, (Boolean) -> Unit, () -> Unit, () -> Unit, ComposableContent?, Dp, Boolean) -> View {
    /**
     * Callers pass all ten arguments by position, so swapping two () -> Unit lambdas would still
     * compile but wire the wrong callback.
     */
    override fun invoke(
        context: Context,
        webView: WebView,
        adType: Int,
        canClose: x0_2,
        onButtonRendered: (Boolean) -> Unit,
        closeClickable: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        adData: ComposableContent?,
        buttonSize: Dp,
        isSkippable: Boolean,
    ): View {
        return ComposeView(context).apply {
            // A fixed resource id lets this ad view be found by id in the view hierarchy.
            id = R.id.moloco_fullscreen_ad_view_id
            setContent {
                FullscreenAdContentWithCloseButton(
                    webView = webView,
                    canClose = canClose,
                    adType = adType,
                    onButtonRendered = onButtonRendered,
                    closeClickable = closeClickable,
                    onCloseOrSkipButtonShown = onCloseOrSkipButtonShown,
                    timeoutMillis = timeoutMillis,
                    closeButton = interstitialCloseButtonFactory,
                    adData = adData,
                    buttonSize = buttonSize,
                    isSkippable = isSkippable,
                )
            }
        }
    }
}
