/*
 * Loads an InMobi interstitial for a Google mobile ads mediation request from its bid response,
 * with the same steps as the banner loader. Extras are built from the configuration's context and
 * mediation extras and then set on the wrapped interstitial. The keywords follow, and load is
 * called last. The base interstitial adapter keeps the callback, factory and bridge given to the
 * constructor.
 */
package ads.inmobi

import adapters.BaseInterstitialAdapter
import adwrappers.AdBridge
import adwrappers.InterstitialAdWrapper
import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlin.jvm.internal.m0_2

class InMobiInterstitialLoader(
    callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    factory: a_2,
    bridge: AdBridge,
) : BaseInterstitialAdapter(callback, factory, bridge) {
    override fun loadInterstitialAd(
        interstitialAd: InterstitialAdWrapper,
        configuration: MediationInterstitialAdConfiguration,
    ) {
        val segment = m0_2.a(
            configuration.context,
            "c_google",
            configuration.mediationExtras,
        )
        // If the a field is not a HashMap, ClassCastException is thrown here and the interstitial
        // is left untouched.
        val extras = segment.a as HashMap<String, String>
        interstitialAd.inMobiInterstitial.setExtras(extras)
        val inMobiInterstitial = interstitialAd.inMobiInterstitial
        inMobiInterstitial.setKeywords("")
        // The bid response string is sent as UTF-8 bytes, which is Kotlin's default for
        // toByteArray().
        inMobiInterstitial.load(
            configuration.bidResponse.toByteArray(),
        )
    }
}
