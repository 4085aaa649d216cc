/*
 * Captures the arguments of PlaceholderResolver.WebViewFrame so the call can be replayed later as
 * a two-argument composable function. Each invoke passes the stored web view, flags, app params,
 * callbacks, modifier, duration, tick callback, ad type, blur values and event stream unchanged,
 * together with the supplied composer and the fixed value 385.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import kotlin.Unit;

import m0.AppParamsSource;

public final class WebViewBlurContent implements kotlin.jvm.functions.Function2 {
    public final WebView webView;
    public final int flags;
    public final AppParamsSource appParams;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function0 onEnd;
    public final kotlin.jvm.functions.Function0 onStart;
    public final y0.UiModifier config;
    public final long duration;
    public final yz.Callback onTick;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType;
    public final float blurX;
    public final boolean blurY;
    public final n00.EventStream content;

    public WebViewBlurContent(WebView webView, int flags, AppParamsSource appParams, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onEnd, kotlin.jvm.functions.Function0 onStart,
            y0.UiModifier config, long duration, yz.Callback onTick, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType, float blurX,
            boolean blurY, n00.EventStream content, int defaults) {
        this.webView = webView;
        this.flags = flags;
        this.appParams = appParams;
        this.onEvent = onEvent;
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.config = config;
        this.duration = duration;
        this.onTick = onTick;
        this.adType = adType;
        this.blurX = blurX;
        this.blurY = blurY;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        PlaceholderResolver.WebViewFrame(this.webView, this.flags, this.appParams, this.onEvent, this.onEnd, this.onStart, this.config, this.duration, this.onTick, this.adType, this.blurX, this.blurY, this.content, composer, 385);
        return Unit.INSTANCE;
    }
}
