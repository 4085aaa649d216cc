// Stand-in for the Google Mobile Ads interstitial ad type: the app's loaded interstitial (qh.a_2) is one.
package com.google.android.gms.ads.interstitial;

public interface InterstitialAd {
    jh.c0_2 getResponseInfo();
}
