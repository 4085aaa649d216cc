// Stand-in for the Moloco SDK's RenderController: the controls of a rendered VAST ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public interface RenderController {
}
