// Stand-in for the Moloco SDK's internal DefaultMediaConfigFactory: gives the default media settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class DefaultMediaConfigFactory implements kotlin.jvm.functions.Function0<MediaConfig> {
    public static final DefaultMediaConfigFactory INSTANCE = new DefaultMediaConfigFactory();

    private DefaultMediaConfigFactory() {
    }

    @Override
    public MediaConfig invoke() {
        return new MediaConfig();
    }
}
