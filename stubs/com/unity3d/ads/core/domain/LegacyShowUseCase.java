// Stand-in for the Unity Ads SDK's show use case (a merged lambda of it): no ad can be shown here, so the show listener
// hears that the show of the placement failed.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.core.data.model.Listeners;
import kotlin.Unit;

public final class LegacyShowUseCase {
    public static Object d(Listeners listeners, String placementId) {
        if (listeners != null && listeners.showListener != null) {
            listeners.showListener.onUnityAdsShowFailure(placementId, UnityAds.UnityAdsShowError.INTERNAL_ERROR, "Unity Ads is not available");
        }
        return Unit.INSTANCE;
    }
}
