/*
 * Builds interstitial ad requests on top of the full-screen request classes. The nested builder
 * creates InterstitialRequestParameters from its placement config, and build wraps the given
 * parameters in an InterstitialAdRequest.
 */
package interstitial

import io.bidmachine.AdContentType
import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdRequestParameters
import io.bidmachine.FullScreenAdRequest
import io.bidmachine.FullScreenAdRequestParameters

class InterstitialAdRequest(parameters: FullScreenAdRequestParameters) :
    FullScreenAdRequest<InterstitialAdRequest>(parameters) {
    class InterstitialRequestBuilder : FullScreenRequestBuilder {
        @Deprecated(message = "Deprecated since 3.5.0")
        constructor() : super(AdPlacementConfig.interstitialBuilder().build())

        constructor(config: AdPlacementConfig) : super(config)

        public override fun build(parameters: AdRequestParameters): InterstitialAdRequest {
            // The cast throws ClassCastException unless the parameters are the full-screen kind,
            // such as those createAdRequestParameters returns.
            return InterstitialAdRequest(parameters as FullScreenAdRequestParameters)
        }

        public override fun createAdRequestParameters(): AdRequestParameters {
            return InterstitialRequestParameters(adPlacementConfig)
        }

        @Deprecated(message = "Deprecated since 3.5.0")
        override fun setAdContentType(type: AdContentType): FullScreenRequestBuilder {
            // Replaces the placement config with one rebuilt for the interstitial format of the
            // given content type, then returns this for chaining.
            adPlacementConfig = adPlacementConfig.newBuilder(AdFormat.createInterstitial(type))
                .build()
            return this
        }
    }
}
