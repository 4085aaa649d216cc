// Stand-in for the Moloco SDK's UserEventBuilder: builds the user event of an ad interaction.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface UserEventBuilder {
    /** The kinds of interaction with an ad. */
    enum AdInteraction {
        Impression, Click
    }
}
