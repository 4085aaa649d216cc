// Stand-in for the Moloco SDK's CompanionRenderer: the renderer of a VAST companion ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public interface CompanionRenderer {
}
