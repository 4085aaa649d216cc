/*
 * Holds the settings for one ad load. The general request fields are handed to BaseAdRequest,
 * while the ad size, size list, mediation parameters and custom-size flag are kept as overriding
 * properties. The nested Builder gathers the general fields through BaseRequestBuilder, and
 * build() copies them, together with the size given to the Builder, into a new config.
 */
package ads.view

import adcore.BaseAdRequest
import adcore.BaseRequestBuilder
import adcore.MediationParams
import android.os.Bundle

/**
 * The configuration for a request to load an ad.
 *
 * @property adSize The [AdSize] to pass along with the ad request.
 * @property adSizes The [AdSize]'s to pass along with the ad request.
 */
public class AdRequestConfig(
    adUnitId: String,
    keywords: Set<String>,
    contentUrl: String?,
    targeting: Map<String, Any>,
    testDeviceIds: Bundle?,
    adapterClasses: Set<String>,
    excludedAdapterClasses: Set<String>,
    customTargeting: LinkedHashMap<String, Any>,
    requestAgent: String?,
    override val adSize: AdSize,
    override val adSizes: List<AdSize>,
    override val mediationParams: MediationParams?,
    override val allowCustomSize: Boolean,
) :
    BaseAdRequest(
        adUnitId,
        keywords,
        contentUrl,
        targeting,
        testDeviceIds,
        adapterClasses,
        excludedAdapterClasses,
        customTargeting,
        requestAgent,
    ),
    AdRequestOptions {

    /** Builder for [AdRequestConfig]. */
    public class Builder(adUnitId: String, private val adSize: AdSize) :
        BaseRequestBuilder<Builder>(adUnitId) {

        public var mediationParams: MediationParams? = null

        /**
         * This is always a one-element list holding the constructor's size, so build() never
         * passes more than one size.
         */
        private val adSizes = listOf(adSize)

        override fun self(): Builder = this


    /** Builds [AdRequestConfig]. */
    public fun build(): AdRequestConfig {
        // If the ad unit ID is null, requireNotNull throws IllegalArgumentException with this
        // message before any config is created.
        val unwrappedAdUnitId = requireNotNull(this.adUnitId) { "Ad unit ID cannot be null." }
        // allowCustomSize is fixed to false here, and mediationParams is whatever was last
        // assigned, or null if it was never set.
        val adRequestConfig =
            AdRequestConfig(
                adUnitId = unwrappedAdUnitId,
                keywords = keywords,
                contentUrl = contentUrl,
                targeting = targeting,
                testDeviceIds = testDeviceIds,
                adapterClasses = adapterClasses,
                excludedAdapterClasses = excludedAdapterClasses,
                customTargeting = customTargeting,
                requestAgent = requestAgent,
                adSize = adSize,
                adSizes = adSizes,
                mediationParams = mediationParams,
                allowCustomSize = false,
            )
        return adRequestConfig
    }
}
}
