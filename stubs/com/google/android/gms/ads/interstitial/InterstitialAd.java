// Stand-in for the Google Mobile Ads interstitial ad type: the app's loaded interstitial (qh.a_2) is one; load() delivers a plain placeholder.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public interface InterstitialAd extends adbase.BaseAd {
    jh.c0_2 getResponseInfo();

    /** Frees the ad; the loaded placeholder (qh.a_2) marks itself destroyed. */
    @Override
    default void destroy() {
    }

    /** Sets the callback of the ad's screen; the placeholder that load() delivers shows no screen, so nothing calls it. */
    default void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    /** Shows the ad; the placeholder has nothing to show. */
    default void show(Activity activity) {
    }

    /** Loads an interstitial: delivers a plain placeholder ad on the main thread. */
    static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            jh.c0_2 info = new jh.c0_2();
            callback.onAdLoaded(() -> info);
        });
    }
}
