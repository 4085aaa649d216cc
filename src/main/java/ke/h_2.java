/*
 * Passes the rewarded ad's load result to i_2. On success it stores the ad in c and the callback
 * returned by onSuccess in d; on failure the error goes to the load callback.
 */
package ke;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Load result of the GAM rewarded ad (i_2). */
public final class h_2 extends RewardedAdLoadCallback {
    public final i_2 a;

    public h_2(i_2 rewardedAd) {
        this.a = rewardedAd;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        a.c = rewardedAd;
        a.d = a.b.onSuccess(a);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a.b.onFailure(error);
    }
}
