// Stand-in for the Moloco SDK's internal MediaConfig: media download settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class MediaConfig {
}
