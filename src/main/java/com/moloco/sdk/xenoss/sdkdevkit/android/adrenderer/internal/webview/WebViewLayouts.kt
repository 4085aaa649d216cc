/*
 * Moves a WebView into a new full-size FrameLayout. Unlike WebViewContainerFactory, it first
 * detaches the WebView from any previous parent.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

// Detaches the WebView from its current parent and wraps it in a new FrameLayout.
internal fun wrapInFrameLayout(context: Context, webView: WebView): FrameLayout {
    // addView throws IllegalStateException for a child that still has a parent. With no ViewGroup
    // parent, the cast gives null and nothing is removed.
    val parent = webView.parent as? ViewGroup
    parent?.removeView(webView)

    webView.apply {
        setBackgroundColor(Color.TRANSPARENT)
        visibility = View.VISIBLE
    }

    return FrameLayout(context).apply {
        addView(
            webView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
