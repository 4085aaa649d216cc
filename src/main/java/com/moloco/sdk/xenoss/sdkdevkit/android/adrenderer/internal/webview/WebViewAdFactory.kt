/*
 * Turns one WebView ad's data and callbacks into a view by calling the injected renderer with a
 * Context. The renderer does all layout, and this factory only fills in its ten arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableContent
import n00.x0_2

/**
 * Factory creating the fullscreen ad view for a WebView ad; the renderer gets `false` as its last argument.
 */
internal class WebViewAdFactory(
    private val webView: WebView,
    private val adData: ComposableContent,
    private val canClose: x0_2,
    private val onCloseOrSkipButtonShown: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onButtonRendered: (Boolean) -> Unit,
    private val adType: Int,
    private val renderer: (Context, WebView, Int, x0_2, (Boolean) -> Unit, () -> Unit, () -> Unit, ComposableContent?, Dp, Boolean) -> View,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // onCloseClick is not passed to the renderer directly. It goes into
        // ShowSkipButtonAfterTimeout with 0 and canClose, and that object fills the renderer's
        // closeClickable slot.
        val skipClickable = ShowSkipButtonAfterTimeout(0, canClose, onCloseClick)
        return renderer(
            context,
            webView,
            adType,
            canClose,
            onButtonRendered,
            skipClickable,
            onCloseOrSkipButtonShown,
            adData,
            Dp(defaultButtonSize),
            false,
        )
    }
}
