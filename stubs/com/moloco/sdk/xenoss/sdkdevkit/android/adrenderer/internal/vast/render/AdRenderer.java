// Stand-in for the Moloco SDK's AdRenderer: the renderer of a VAST ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public interface AdRenderer {
}
