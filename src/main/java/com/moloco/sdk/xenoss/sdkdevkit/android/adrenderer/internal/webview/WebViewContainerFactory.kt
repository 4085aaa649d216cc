package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Factory for creating a ViewGroup container for WebView.
 *
 * This factory creates a FrameLayout that displays the WebView.
 * It's used as the factory of AndroidView in Compose.
 *
 * @param webView The WebView instance to display
 */
internal class WebViewContainerFactory(
    private val webView: WebView
) : (Context) -> ViewGroup {
    override fun invoke(ctx: Context): ViewGroup {
        // Each call makes a new container, but the same WebView is reused.
        val container = FrameLayout(ctx)

        // addView throws if the WebView still has a parent. It must be detached before another
        // call, or this fails.
        webView.apply {
            // Transparent background, visible
            setBackgroundColor(Color.TRANSPARENT)
            visibility = View.VISIBLE

            // Add to container, filling it
            container.addView(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        return container
    }
}
