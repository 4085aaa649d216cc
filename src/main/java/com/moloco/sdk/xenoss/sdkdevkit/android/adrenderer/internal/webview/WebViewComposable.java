/*
 * Holds a web view, modifier, ad type and flag bits and, on invoke, draws them through
 * WebViewComposable2.WebViewContent with the supplied composer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import kotlin.Unit;

public final class WebViewComposable implements kotlin.jvm.functions.Function2 {
    public final WebView webView;
    public final y0.UiModifier state;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType;
    public final int flags;

    public WebViewComposable(WebView webView, y0.UiModifier state, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType, int flags) {
        this.webView = webView;
        this.state = state;
        this.adType = adType;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is always forced on before forwarding: flags 6 becomes 7, while odd flags
        // pass through unchanged.
        int changed = this.flags | 1;
        WebViewComposable2.WebViewContent(this.webView, this.state, this.adType, composer, changed);
        return Unit.INSTANCE;
    }
}
