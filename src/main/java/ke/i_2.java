/*
 * Wraps a loaded rewarded ad for mediation. h_2 fills c and d when loading ends, and showAd shows
 * c on an activity, forwarding close, show failure and earned reward through d. If showAd runs
 * before a successful load, or with a context that is not an activity, it reports error 203
 * instead.
 */
package ke;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** A GAM rewarded ad served through mediation; the reward is passed on when the ad grants it. */
public final class i_2 implements MediationRewardedAd {
    public final MediationRewardedAdConfiguration a;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> b;
    public RewardedAd c;
    public MediationRewardedAdCallback d;

    public i_2(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        this.a = configuration;
        this.b = callback;
    }

    @Override
    public void showAd(Context context) {
        // Without a loaded ad or an activity nothing is shown, and the failure is reported only if
        // d is already set.
        if (c == null || !(context instanceof Activity)) {
            if (d != null) {
                d.onAdFailedToShow(j_2.a(203, "Failed to show rewarded ad from Gam: no loaded ad or no activity."));
            }
            return;
        }
        // Set before show, so a dismissal and a failure during display both reach d.
        c.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (d != null) {
                    d.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (d != null) {
                    d.onAdFailedToShow(adError);
                }
            }
        });
        // The reward listener calls onUserEarnedReward without passing on the reward's type or
        // amount.
        c.show((Activity) context, () -> {
            if (d != null) {
                d.onUserEarnedReward();
            }
        });
        // Open and impression are reported right after show is called, not from full-screen
        // content events.
        if (d != null) {
            d.onAdOpened();
            d.reportAdImpression();
        }
    }
}
