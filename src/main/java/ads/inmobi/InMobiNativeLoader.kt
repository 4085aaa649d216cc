/*
 * Loads an InMobi native ad for a Google mobile ads mediation request. The banner, interstitial
 * and rewarded loaders take the configuration in their load methods. This loader instead receives
 * it in the constructor, forwards it to the base adapter, and reads it back through the inherited
 * mAdConfiguration field. The extras, keywords and bid-response load then run in the same order.
 */
package ads.inmobi

import adapters.BaseNativeAdapter
import adwrappers.AdBridge
import adwrappers.NativeAdWrapper
import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import kotlin.jvm.internal.m0_2

class InMobiNativeLoader(
    mediationConfiguration: MediationNativeAdConfiguration,
    callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
    factory: a_2,
    bridge: AdBridge,
) : BaseNativeAdapter(mediationConfiguration, callback, factory, bridge) {
    /**
     * Context, mediation extras and bid response all come from mAdConfiguration, because this
     * method gets only the wrapper.
     */
    override fun loadNativeAd(nativeAd: NativeAdWrapper) {
        val segment = m0_2.a(
            mAdConfiguration.context,
            "c_google",
            mAdConfiguration.mediationExtras,
        )
        val extras = segment.a as HashMap<String, String>
        nativeAd.inMobiNative.setExtras(extras)
        val inMobiNative = nativeAd.inMobiNative
        inMobiNative.setKeywords("")
        // The bid response is encoded as UTF-8, the default charset of Kotlin's toByteArray().
        inMobiNative.load(
            mAdConfiguration.bidResponse.toByteArray(),
        )
    }
}
