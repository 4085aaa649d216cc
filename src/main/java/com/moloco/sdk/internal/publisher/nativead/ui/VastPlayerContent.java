/*
 * Assembles the arguments for x3_2.e. It takes the ad from adState.a, sends every click position
 * of a2_2 to the one onClick, builds a mute toggle from volume-off and volume-up drawables, and
 * wraps the shared placeholder into an overlay through c2_2. The modifier and config given at
 * construction pass straight through, together with the background color.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c2_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d2_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;

import graphics.Colors;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import painting.Painter;

import resources.PainterResources;

import ui.Alignment;
import ui.Modifier;

public final class VastPlayerContent implements SuspendFunction2 {
    public final k_2 adState;
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    public final h0_2 config;

    public VastPlayerContent(k_2 adState, Function0 function0, Modifier modifier, h0_2 config) {
        this.adState = adState;
        this.onClick = function0;
        this.modifier = modifier;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a2_2 clickHandlers;
        Composer composer = (Composer) obj;
        // Uses the same skip test as the other slot lambdas: low flag bits 2 with composer.h()
        // true call only composer.A(), and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
            composer.A();
        } else {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2 ad = this.adState.a;
            long backgroundColor = Colors.BACKGROUND;
            Function0<Unit> function0 = this.onClick;
            // The same callback fills all three positions of a2_2, so whichever of them x3_2.e
            // triggers, onClick runs.
            clickHandlers = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a2_2(function0, function0, function0);
            // composer.t and composer.D come in matched pairs around the mute-button block and the
            // overlay block, so keep each pair together when moving calls.
            composer.t(-1062465295);
            long iconTint = Colors.ICON_TINT;
            Painter volumeOff = PainterResources.load(antivirus.security.clean.master.battery.ora.R.drawable.moloco_twotone_volume_off_24, composer);
            Painter volumeUp = PainterResources.load(antivirus.security.clean.master.battery.ora.R.drawable.moloco_twotone_volume_up_24, composer);
            // x3_2.c gets the icon tint and both volume painters, which are loaded inside the same
            // t/D block.
            ComposableLambda muteButton = x3_2.c(0L, 0L, 0L, Alignment.Companion.DEFAULT, null, iconTint, volumeOff, volumeUp, composer, 559);
            composer.D();
            ComposableLambda placeholder = ComposableConstants.placeholderContent;
            int renderFlag = d2_2.a;
            composer.t(718660168);
            ComposableLambda overlay = ComposableLambdas.remember(composer, 1901828083, new c2_2(placeholder));
            composer.D();
            x3_2.e(ad, this.modifier, backgroundColor, muteButton, null, null, null, null, clickHandlers, null, null, overlay, this.config, false, composer, 818110848, 9280);
        }
        return Unit.INSTANCE;
    }
}
