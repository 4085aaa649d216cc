// Stand-in for the Unity Ads SDK's entry point: the SDK is not here, so its start, loads and shows fail; these are
// its merged lambdas that hand such a failure, with the error's message, to the listener.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
        if (listener != null) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, String.valueOf(error.getMessage()));
        }
    }

    public static void c(IUnityAdsLoadListener listener, String placementId, Throwable error) {
        if (listener != null) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, String.valueOf(error.getMessage()));
        }
    }

    public static void d(IUnityAdsInitializationListener listener, Throwable error) {
        if (listener != null) {
            listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, String.valueOf(error.getMessage()));
        }
    }
}
