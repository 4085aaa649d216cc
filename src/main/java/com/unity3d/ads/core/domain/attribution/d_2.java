/*
 * Static wrappers that create a JoinCustomAudienceRequest builder and set the pending-intent
 * background activity start mode on ActivityOptions.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.app.ActivityOptions;

public final class d_2 {
    public static JoinCustomAudienceRequest.Builder a() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static void c(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }
}
