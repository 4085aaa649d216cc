package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Effect for DisposableEffect keyed on the WebView.
 *
 * Returns a WebViewDetacher for the WebView, which runs when the effect is disposed.
 *
 * @param webView The WebView instance to dispose
 */
internal class DisposableWebViewFactory(
    private val webView: WebView
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The detacher is the effect result, so its dispose runs when the WebView key changes or
        // the effect leaves composition.
        return WebViewDetacher(webView)
    }
}
