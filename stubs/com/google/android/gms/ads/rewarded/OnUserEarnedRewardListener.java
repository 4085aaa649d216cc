// Stand-in for the Google Mobile Ads SDK public API: no network; a load delivers a plain placeholder ad.
package com.google.android.gms.ads.rewarded;

/** Told when the user earned the reward of a rewarded ad. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
