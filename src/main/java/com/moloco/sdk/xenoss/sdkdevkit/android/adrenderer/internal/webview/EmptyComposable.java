/*
 * A composable function that draws nothing and only returns Unit, calling composer.A when the
 * changed bits allow it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

public final class EmptyComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        // Nothing to draw; only skip the group when nothing changed.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.h()) {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
