/*
 * Supplies a shared composable function that builds default ControlColors by calling
 * ControlDefaults.colors with null, zero and 255 arguments between composer.t and composer.D, and
 * returns the result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlDefaults;

public final class DefaultStateProvider implements kotlin.jvm.functions.Function2 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Number) changedArg).intValue();
        composer.t(-349315014);
        u0.ControlColors colors = ControlDefaults.colors(null, null, 0L, 0L, 0L, null, null, composer, 255);
        composer.D();
        return colors;
    }
}
