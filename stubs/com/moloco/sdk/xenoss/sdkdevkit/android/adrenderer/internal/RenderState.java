// Stand-in for the Moloco SDK's RenderState: where the rendering of an ad is.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public enum RenderState {
    Idle, Loading, Rendered, Failed, Released
}
