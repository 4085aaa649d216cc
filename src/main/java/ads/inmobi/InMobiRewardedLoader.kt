/*
 * Loads an InMobi rewarded ad for a Google mobile ads mediation request. The ad arrives as an
 * InterstitialAdWrapper, the wrapper type the interstitial loader also uses, and is driven through
 * its inMobiInterstitial object. Extras built from the configuration are set first, then the
 * keywords, and finally load is called with the bid response bytes.
 */
package ads.inmobi

import adapters.BaseRewardedAdapter
import adwrappers.AdBridge
import adwrappers.InterstitialAdWrapper
import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import kotlin.jvm.internal.m0_2

class InMobiRewardedLoader(
    callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    factory: a_2,
    bridge: AdBridge,
) : BaseRewardedAdapter(callback, factory, bridge) {
    override fun loadRewardedAd(
        rewardedAd: InterstitialAdWrapper,
        configuration: MediationRewardedAdConfiguration,
    ) {
        val segment = m0_2.a(
            configuration.context,
            "c_google",
            configuration.mediationExtras,
        )
        // A non-HashMap a field throws ClassCastException here, before any extras, keywords or
        // load reach the ad.
        val extras = segment.a as HashMap<String, String>
        rewardedAd.inMobiInterstitial.setExtras(extras)
        val inMobiRewardedInterstitial = rewardedAd.inMobiInterstitial
        inMobiRewardedInterstitial.setKeywords("")
        inMobiRewardedInterstitial.load(
            configuration.bidResponse.toByteArray(),
        )
    }
}
