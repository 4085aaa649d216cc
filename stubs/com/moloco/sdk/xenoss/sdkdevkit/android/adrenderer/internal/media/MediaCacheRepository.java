// Stand-in for the Moloco SDK's internal MediaCacheRepository: cache of downloaded ad media.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import android.content.Context;

public class MediaCacheRepository {
    public final Context context;

    public MediaCacheRepository(Context context) {
        this.context = context;
    }
}
