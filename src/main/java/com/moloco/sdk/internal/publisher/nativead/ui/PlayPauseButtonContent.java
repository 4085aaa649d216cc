/*
 * Draws a play/pause icon button from a playing flag. True shows the pause drawable and false the
 * play drawable, and both go to y0_2.b with the stored onClick, contentDescription and the icon
 * tint.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.y0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import graphics.Colors;

import resources.PainterResources;

public final class PlayPauseButtonContent implements Function3 {
    public final Function0<Unit> onClick;
    public final String contentDescription;

    public PlayPauseButtonContent(String str, Function0 function0) {
        this.onClick = function0;
        this.contentDescription = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Records whether the playing state changed since the last composition.
        if ((intValue & 6) == 0) {
            intValue |= composer.b(booleanValue) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4. For example, incoming 16 with b returning false becomes
        // 18, and 18 & 19 = 18 allows the A() path. If b returns true it becomes 20, and 20 & 19 =
        // 16 always draws the icon.
        if ((intValue & 19) == 18 && composer.h()) {
            composer.A();
        } else {
            int i = antivirus.security.clean.master.battery.ora.R.drawable.moloco_twotone_pause_24;
            if (!booleanValue) {
                i = antivirus.security.clean.master.battery.ora.R.drawable.moloco_twotone_play_arrow_24;
            }
            y0_2.b(PainterResources.load(i, composer), this.onClick, null, false, this.contentDescription, Colors.ICON_TINT, 0L, 0L, null, 0L, composer, 196608, 972);
        }
        return Unit.INSTANCE;
    }
}
