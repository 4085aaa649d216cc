/*
 * Freezes every argument of PlaceholderResolver.AdWebViewScreen except the composer, so the screen
 * can be handed around as a two-argument composable function and drawn later. The activity, ad
 * model, web view, flags, event and finish callbacks, content factory, ad type, action callback,
 * colors and expand callback are stored as given and forwarded in that order on each invoke.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.Unit;

public final class WebViewComposableHost implements kotlin.jvm.functions.Function2 {
    public final Activity activity;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel adModel;
    public final WebView webView;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function0 onFinish;
    public final kotlin.jvm.functions.Function10 content;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType;
    public final yz.Callback onAction;
    public final u0.ControlColors colors;
    public final kotlin.jvm.functions.Function0 onExpand;

    public WebViewComposableHost(Activity activity, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel adModel, WebView webView,
            int flags, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onFinish, kotlin.jvm.functions.Function10 content, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType, yz.Callback onAction,
            u0.ControlColors colors, kotlin.jvm.functions.Function0 onExpand, int defaults) {
        this.activity = activity;
        this.adModel = adModel;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onFinish = onFinish;
        this.content = content;
        this.adType = adType;
        this.onAction = onAction;
        this.colors = colors;
        this.onExpand = onExpand;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        PlaceholderResolver.AdWebViewScreen(this.activity, this.adModel, this.webView, this.flags, this.onEvent, this.onFinish, this.content, this.adType, this.onAction, this.colors, this.onExpand, composer, 24577);
        return Unit.INSTANCE;
    }
}
