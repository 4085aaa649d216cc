/*
 * Loads an InMobi banner for a Google mobile ads mediation request from its bid response. The base
 * adapter takes the callback, factory and bridge, and this subclass supplies only the load step:
 * it builds extras from the configuration, sets them and the keywords on the wrapped banner, then
 * calls load.
 */
package ads.inmobi

import adapters.BaseBannerAdapter
import adwrappers.AdBridge
import adwrappers.BannerAdWrapper
import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import kotlin.jvm.internal.m0_2

class InMobiBannerLoader(
    callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    factory: a_2,
    bridge: AdBridge,
) : BaseBannerAdapter(callback, factory, bridge) {
    override fun loadBannerAd(
        bannerAd: BannerAdWrapper,
        configuration: MediationBannerAdConfiguration,
    ) {
        val inMobiBanner = bannerAd.inMobiBanner
        val segment = m0_2.a(
            configuration.context,
            "c_google",
            configuration.mediationExtras,
        )
        // The cast checks only that the a field is a HashMap. Any other type throws
        // ClassCastException here, before anything is set on the banner.
        val extras = segment.a as HashMap<String, String>
        inMobiBanner.setExtras(extras)
        inMobiBanner.setKeywords("")
        // Kotlin's toByteArray() with no argument encodes the bid response string as UTF-8.
        inMobiBanner.load(
            configuration.bidResponse.toByteArray(),
        )
    }
}
