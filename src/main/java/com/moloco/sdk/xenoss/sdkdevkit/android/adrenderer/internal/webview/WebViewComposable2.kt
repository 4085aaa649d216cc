package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableContent

// ========================================
// WebView Composable
// ========================================

/**
 * Composable function that displays a WebView with optional content overlay.
 *
 * This function follows these steps:
 * 1. Display the WebView using AndroidView
 * 2. Render optional content on top
 * 3. Set up disposal handler for the WebView
 *
 * @param webView The WebView instance to display
 * @param modifier Modifiers to apply to the WebView container
 * @param content Optional composable content to display above the WebView
 */
@Composable
internal fun WebViewContent(
    webView: WebView,
    modifier: Modifier,
    content: ComposableContent?
) {
    // Step 1: Display the WebView
    AndroidView(
        modifier = modifier,
        factory = remember(webView) { WebViewContainerFactory(webView) }
    )

    // Step 2: Render optional content on top
    content?.Content {}

    // Step 3: Set up disposal handler for cleanup
    DisposableEffect(webView, remember(webView) { DisposableWebViewFactory(webView) })
}
