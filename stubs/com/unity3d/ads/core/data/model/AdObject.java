// Stand-in for the Unity Ads SDK's loaded-ad model: no ad is ever loaded here, so it only names the placement.
package com.unity3d.ads.core.data.model;

public final class AdObject {
    public final String placementId;

    public AdObject(String placementId) {
        this.placementId = placementId;
    }
}
