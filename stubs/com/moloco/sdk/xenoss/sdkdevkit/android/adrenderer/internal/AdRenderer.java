// Stand-in for the Moloco SDK's internal AdRenderer: ad renderer over the application context.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;

public class AdRenderer {
    public final Context context;

    public AdRenderer(Context context) {
        this.context = context;
    }
}
