/*
 * Builds a platform blur RenderEffect from the two radii, with CLAMP tiling so edge pixels are
 * repeated beyond the bounds.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class BlurEffectFactory {
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }
}
