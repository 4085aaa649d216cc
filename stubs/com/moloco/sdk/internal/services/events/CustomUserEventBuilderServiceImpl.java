// Stand-in for the Moloco SDK's CustomUserEventBuilderServiceImpl: the ad stand-ins add no user event data to their reports.
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class CustomUserEventBuilderServiceImpl {
    /** The user event of the interaction, encoded; empty: nothing is reported. */
    public Object userAdInteractionExt(long timestamp, UserEventBuilder.AdInteraction interaction, ContinuationImpl continuation) {
        return "";
    }

    /** The url with the user event added as a query parameter; the url as it was, as nothing is reported. */
    public Object userAdInteractionExtAsQueryParameter(long timestamp, UserEventBuilder.AdInteraction interaction, String url, ContinuationImpl continuation) {
        return url;
    }
}
