/*
 * Stores the inputs of PlaceholderResolver.WebViewScreen, namely the activity, web view, flags,
 * event and back callbacks, the Function10 content factory, the ad type and the start callback,
 * and replays that call as a two-argument composable function.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.Unit;

public final class WebViewContentLambda implements kotlin.jvm.functions.Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function10 content;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType;
    public final kotlin.jvm.functions.Function0 onStart;

    public WebViewContentLambda(Activity activity, WebView webView, int flags, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function10 content,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType adType, kotlin.jvm.functions.Function0 onStart, int defaults) {
        this.activity = activity;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.content = content;
        this.adType = adType;
        this.onStart = onStart;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        PlaceholderResolver.WebViewScreen(this.activity, this.webView, this.flags, this.onEvent, this.onBack, this.content, this.adType, this.onStart, composer, 12582913);
        return Unit.INSTANCE;
    }
}
