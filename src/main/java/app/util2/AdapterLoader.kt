/*
 * Creates a mediation adapter by reflection from a class name and wraps it according to the
 * interfaces it implements. With the RTB flag set, only an RtbAdapter is accepted. Otherwise a
 * MediationAdapter is used only if it also implements the interface for the requested banner,
 * interstitial or native type and singleton mode is off. Failing that, the newer Adapter interface
 * is tried, and anything else yields null.
 */
package app.util2

import ads_mobile_sdk.dr2
import ads_mobile_sdk.ll1
import ads_mobile_sdk.nu2
import ads_mobile_sdk.z12
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdapter
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.rtb.RtbAdapter

object AdapterLoader {
  fun instantiateAdapter(
    adapterClassName: String,
    isRtbAdapter: Boolean = false,
    isSingletonMode: Boolean = false,
    requestType: dr2 = dr2.UNKNOWN,
  ): AdapterWrapper? {
    try {
      val adapterClass = Class.forName(adapterClassName)
      // This needs a declared no-argument constructor that the caller can access. A missing class
      // or constructor throws and comes back as null.
      val adapterInstance = adapterClass.getDeclaredConstructor().newInstance()
      return if (isRtbAdapter) {
        if (adapterInstance is RtbAdapter) {
          nu2(adapterInstance)
        } else {
          null
        }
      } else {
        // For example, BANNER with a MediationBannerAdapter and singleton mode off goes to z12.
        // UNKNOWN, or singleton mode on, falls through to the Adapter check.
        if (
          (adapterInstance is MediationAdapter) &&
            ((requestType == dr2.BANNER && adapterInstance is MediationBannerAdapter) ||
              (requestType == dr2.INTERSTITIAL && adapterInstance is MediationInterstitialAdapter) ||
              (requestType == dr2.NATIVE && adapterInstance is MediationNativeAdapter)) &&
            !isSingletonMode
        ) {
          z12(adapterInstance)
        } else if (adapterInstance is Adapter) {
          ll1(adapterInstance)
        } else {
          null
        }
      }
    } catch (e: Exception) {
      // Only Exception subclasses are caught here, so Errors raised while loading the class still
      // propagate.
      return null
    }
  }
}
