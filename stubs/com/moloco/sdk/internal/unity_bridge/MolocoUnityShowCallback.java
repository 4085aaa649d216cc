// Stand-in for the Moloco SDK's Unity bridge show callback: told when a fullscreen ad of an ad unit shows, fails or hides.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onAdShowSuccess(String adUnitId);

    void onAdShowFailed(String adUnitId, String message);

    void onAdHidden(String adUnitId);
}
