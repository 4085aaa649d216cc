package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository;

/** Builds the media cache over the Android context; MediaProviders holds its one instance. */
public final class PlaceholderResolver implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new MediaCacheRepository(AndroidContextProvider.getContext(null));
    }
}
