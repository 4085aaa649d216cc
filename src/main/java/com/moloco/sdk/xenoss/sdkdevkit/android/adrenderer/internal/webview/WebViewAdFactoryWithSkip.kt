/*
 * Works like WebViewAdFactory but for skippable ads: it passes true as the renderer's last
 * argument and fills both callback slots with objects built here.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableContent
import n00.x0_2

/**
 * The constructor order differs from WebViewAdFactory, with adType before onButtonRendered, so
 * positional callers must follow this order.
 */
internal class WebViewAdFactoryWithSkip(
    private val webView: WebView,
    private val adData: ComposableContent,
    private val canClose: x0_2,
    private val onClick: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val adType: Int,
    private val onButtonRendered: (Boolean) -> Unit,
    private val renderer: (Context, WebView, Int, x0_2, (Boolean) -> Unit, () -> Unit, () -> Unit, ComposableContent?, Dp, Boolean) -> View,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val skipClickable = DelegateThrowable(0, canClose, onClick)
        val skippableClickable = ToggleButtonWrapper(onSkipClick)
        // By position, skipClickable fills closeClickable and skippableClickable fills
        // onCloseOrSkipButtonShown, so onSkipClick reaches the renderer only through
        // ToggleButtonWrapper.
        return renderer(
            context,
            webView,
            adType,
            canClose,
            onButtonRendered,
            skipClickable,
            skippableClickable,
            adData,
            Dp(defaultButtonSize),
            true,
        )
    }
}
