/*
 * Loads an InMobi rewarded ad through the interstitial wrapper. loadAd checks the placement ID and
 * account ID from the server parameters and reports any error to the load callback. Otherwise it
 * passes a callback to initializer.a, and that callback's success path calls createAndLoadAd.
 * loadInMobiAd sets extras and keywords on the wrapper's interstitial and loads it.
 */
package app.inmobi

import android.util.Log
import com.google.ads.mediation.inmobi.InMobiMediationAdapter
import com.google.ads.mediation.inmobi.a_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import kotlin.jvm.internal.m0_2
import mediation.BaseRewardedAdapter
import wrapper.AdWrapperFactory
import wrapper.InMobiUtils
import wrapper.InterstitialAdWrapper

public class InMobiRewardedAdapter(
    callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    initializer: a_2,
    wrapperFactory: AdWrapperFactory
) : BaseRewardedAdapter(callback, initializer, wrapperFactory) {
    /**
     * Get an ad from InMobi.
     */
    override fun loadInMobiAd(wrapper: InterstitialAdWrapper, config: MediationRewardedAdConfiguration) {
        val extras = m0_2.a(config.context, "c_admob", config.mediationExtras).a as HashMap<String, String>
        wrapper.inMobiInterstitial.run {
            setExtras(extras)
            setKeywords("")
            load()
        }
    }

    /**
     * Validates the server parameters and initializes InMobi before loading the ad.
     */
    public fun loadAd(mediationRewardedAdConfiguration: MediationRewardedAdConfiguration) {
        val context = mediationRewardedAdConfiguration.context
        val bundle = mediationRewardedAdConfiguration.serverParameters
        // Bundle.getString gives null when the key is absent, and that null is passed on to
        // validation rather than rejected here.
        val accountId = bundle.getString("accountid")
        // A non-null result is reported as the failure. The return inside the inline run leaves
        // loadAd, so initializer.a is not called.
        InMobiUtils.validateParameters(InMobiUtils.getPlacementId(bundle), accountId)?.run {
            loadCallback.onFailure(this)
            return
        }
        initializer.a(context, accountId, object :
            a_2.a_3 {
            override fun onInitializeSuccess() {
                createAndLoadAd(context, mediationRewardedAdConfiguration)
            }

            // The error is logged under the adapter's tag and forwarded to the load callback, so
            // createAndLoadAd is not reached.
            override fun a(adError: AdError) {
                Log.w(InMobiMediationAdapter.TAG, adError.toString())
                loadCallback?.onFailure(adError)
            }
        })
    }
}
