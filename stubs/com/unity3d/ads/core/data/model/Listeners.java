// Stand-in for the Unity Ads SDK's holder of a show's listeners (no ad is shown here).
package com.unity3d.ads.core.data.model;

import com.unity3d.ads.IUnityAdsShowListener;

public final class Listeners {
    public final IUnityAdsShowListener showListener;

    public Listeners(IUnityAdsShowListener showListener) {
        this.showListener = showListener;
    }
}
