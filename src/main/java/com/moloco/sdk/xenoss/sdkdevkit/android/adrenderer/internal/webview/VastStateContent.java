/*
 * Renders one screen state of an ad as a composable: the initial and blank states emit empty
 * groups, a static state draws its content filling the parent, and a web state embeds a native
 * view produced by WebViewAdFactoryWithSkip. The eight captured values are exactly that factory's
 * inputs; they are compared on each call, and a new factory is built and stored through the
 * composer only when one compares as changed, so the same factory instance is reused while they
 * stay the same. A non-null state of any other type throws.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.StaticAdContent;

import d0.LayoutModifiers;

import kotlin.Unit;

import n00.ObservableValue;

public final class VastStateContent implements kotlin.jvm.functions.Function3 {
    /**
     * Function10 that receives a context, the web view, an int, an observable Boolean, an
     * event-data callback, two Unit callbacks, the ad type, density info and a Boolean, and
     * returns the View to embed.
     */
    public final kotlin.jvm.functions.Function10<Context, WebView, Integer, ObservableValue<Boolean>, kotlin.jvm.functions.Function1<? super com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService.Event.Data, Unit>, kotlin.jvm.functions.Function0<Unit>, kotlin.jvm.functions.Function0<Unit>, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType, k2.DensityInfo, Boolean, View> factory;
    public final WebView webView;
    public final int showCloseButton;
    public final ObservableValue<Boolean> view;
    public final kotlin.jvm.functions.Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService.Event.Data, Unit> onButtonRendered;
    public final kotlin.jvm.functions.Function0<Unit> onClick;
    public final kotlin.jvm.functions.Function0<Unit> onComplete;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType renderer;

    /**
     * Arguments come in the same order WebViewAdFactoryWithSkip's constructor takes them, not the
     * field order.
     */
    public VastStateContent(int showCloseButton, WebView webView, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdType renderer, ObservableValue view,
            kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onComplete, kotlin.jvm.functions.Function10 factory, kotlin.jvm.functions.Function1 onButtonRendered) {
        this.factory = factory;
        this.webView = webView;
        this.showCloseButton = showCloseButton;
        this.view = view;
        this.onButtonRendered = onButtonRendered;
        this.onClick = onClick;
        this.onComplete = onComplete;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen state = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen) stateArg;
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the bits in mask 6 are both clear, the value 4 or 2 is added depending on
        // composer.E(state); the skip then needs the values 2 and 16 set and 1 clear. Example:
        // changed 16 with E false gives 18, so composer.h decides; with E true it gives 20, whose
        // masked value 16 forces the state to be drawn.
        if ((((changed & 6) == 0 ? changed | (composer.E(state) ? 4 : 2) : changed) & 0x13) == 18 && composer.h()) {
            composer.A();
        } else if (state instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen.Initial) {
            composer.t(1828522999);
            composer.D();
        } else if (state instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen.Blank) {
            composer.t(1828585495);
            composer.D();
        } else if (state instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen.Static) {
            composer.t(-1880673267);
            StaticAdContent.Content(((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen.Static) state).content,
                    null, null, LayoutModifiers.fillParent(y0.UiModifier.Empty.INSTANCE), composer, 3504);
            composer.D();
        } else if (state instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState.Screen.Web) {
            composer.t(-1880663763);
            composer.t(-1880662328);
            // Rebuild the view factory only when one of its inputs changed.
            boolean inputsChanged = composer.E(factory) | composer.E(webView) | composer.d(showCloseButton) | composer.E(view) | composer.E(onButtonRendered) | composer.E(onClick) | composer.E(onComplete) | composer.E(renderer);
            Object remembered = composer.u();
            // Besides changed inputs, a read value equal to the a_3.a constant also forces a new
            // factory to be built and written with composer.p.
            if (inputsChanged || remembered == androidx.compose.runtime.a_2.a_3.a) {
                WebViewAdFactoryWithSkip viewFactory = new WebViewAdFactoryWithSkip(showCloseButton, webView, renderer, view, onClick, onComplete, factory, onButtonRendered);
                composer.p(viewFactory);
                remembered = viewFactory;
            }
            kotlin.jvm.functions.Function1 viewFactoryFunction = (kotlin.jvm.functions.Function1) remembered;
            composer.D();
            l2.ViewInterop.embed(viewFactoryFunction, null, null, composer, 0, 6);
            composer.D();
        } else {
            // A null state gets its own empty group instead of throwing; only unknown non-null
            // subtypes reach the error.
            if (state != null) {
                composer.t(-1880678788);
                composer.D();
                throw new jz.IllegalStateError();
            }
            composer.t(1829836035);
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
