/*
 * Implements EffectCleanup: dispose takes the web view out of its ViewGroup parent, if it has one,
 * because Android refuses to add a view that already has a parent elsewhere.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import m0.EffectCleanup;

public final class WebViewDetacher implements EffectCleanup {
    public final WebView webView;

    public WebViewDetacher(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void dispose() {
        View view = this.webView;
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        // A missing or non-ViewGroup parent leaves the view as it is.
        if (group != null) {
            group.removeView(view);
        }
    }
}
