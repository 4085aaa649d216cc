/*
 * Loads an InMobi interstitial for mediation: loadInMobiAd gives the wrapper's interstitial the
 * extras built from the configuration's context and mediation extras, sets its keywords, then
 * calls load().
 */
package app.inmobi

import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlin.jvm.internal.m0_2
import mediation.BaseInterstitialAdapter
import wrapper.AdWrapperFactory
import wrapper.InterstitialAdWrapper

public class InMobiInterstitialAdapter(
    callback: MediationAdLoadCallback<*, *>,
    initializer: a_2,
    wrapperFactory: AdWrapperFactory
) : BaseInterstitialAdapter(callback, initializer, wrapperFactory) {

    override fun loadInMobiAd(wrapper: InterstitialAdWrapper, config: MediationInterstitialAdConfiguration) {
      val extras = m0_2.a(config.context, "c_admob", config.mediationExtras).a as HashMap<String, String>
        // Inside run, the setters and load() all act on the same interstitial, in that order.
        wrapper.inMobiInterstitial.run {
            setExtras(extras)
            setKeywords("")
            load()
        }
    }

}
