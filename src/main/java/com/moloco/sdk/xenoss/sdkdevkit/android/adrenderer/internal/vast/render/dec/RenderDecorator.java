/*
 * Declares one interface that merges the companion renderer, ad renderer, render controller and
 * resolved-result contracts, and adds release, a URL that may be null and a render state that is
 * never null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ResolvedResult;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RenderDecorator extends CompanionRenderer, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdRenderer, RenderController, ResolvedResult {
    void release();

    @Nullable
    String getUrl();

    @NotNull
    RenderState getRenderState();
}
