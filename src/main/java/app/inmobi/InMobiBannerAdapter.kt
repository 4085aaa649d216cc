/*
 * Loads an InMobi banner for mediation: loadInMobiAd puts the extras and keywords on the wrapper's
 * banner and then starts its load.
 */
package app.inmobi

import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import kotlin.jvm.internal.m0_2
import mediation.BaseBannerAdapter
import wrapper.AdWrapperFactory
import wrapper.BannerAdWrapper

public class InMobiBannerAdapter(callback: MediationAdLoadCallback<*, *>, initializer: a_2, wrapperFactory: AdWrapperFactory) :
    BaseBannerAdapter(callback, initializer, wrapperFactory) {

        /**
         * Loads an InMobi banner ad.
         */
        override fun loadInMobiAd(wrapper: BannerAdWrapper, config: MediationBannerAdConfiguration) {
            val extras = m0_2.a(config.context, "c_admob", config.mediationExtras).a as HashMap<String, String>
            // apply returns the banner itself, so load() runs on that same banner only after both
            // setters have run.
            wrapper.inMobiBanner.apply {
                setExtras(extras)
                setKeywords("")
            }.load()
        }
}
