// Stand-in for the Unity Ads SDK's start listener (the SDK is not here: a start only ever fails).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
