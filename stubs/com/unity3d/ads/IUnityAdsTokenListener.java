// Stand-in for the Unity Ads SDK's token callback: the stand-in SDK hands out no bidding token, so nothing calls it.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
