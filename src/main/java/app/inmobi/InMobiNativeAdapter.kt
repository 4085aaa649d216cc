/*
 * Loads an InMobi native ad for mediation. Unlike the other adapters, it takes the configuration
 * in its constructor and reads it back through adConfiguration when loadInMobiAd runs.
 */
package app.inmobi

import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import kotlin.jvm.internal.m0_2
import mediation.BaseNativeAdapter
import wrapper.AdWrapperFactory
import wrapper.NativeAdWrapper

public class InMobiNativeAdapter(
    configuration: MediationNativeAdConfiguration,
    callback: MediationAdLoadCallback<*, *>,
    initializer: a_2,
    wrapperFactory: AdWrapperFactory
) : BaseNativeAdapter(configuration, callback, initializer, wrapperFactory) {

    /**
     * Loads an InMobi native ad.
     */
    override fun loadInMobiAd(wrapper: NativeAdWrapper) {
        val configuration = adConfiguration
        // The cast checks only for HashMap at runtime, so a map with other key or value types is
        // not rejected here.
        val extras = m0_2.a(configuration.context, "c_admob", configuration.mediationExtras).a as HashMap<String, String>
        wrapper.inMobiNative.run {
            setExtras(extras)
            setKeywords("")
            load()
        }
    }
}
