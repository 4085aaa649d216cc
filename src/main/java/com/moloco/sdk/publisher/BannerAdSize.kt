package com.moloco.sdk.publisher

/**
 * Sealed class representing different sizes for banner ads.
 */
public sealed class BannerAdSize {
    /**
     * Represents an inline adaptive banner ad size.
     * @param availableWidth The available width for the banner ad, or null if none is given.
     */
    public data class InlineAdaptive(
        public val availableWidth: Int? = null,
    ) : BannerAdSize()

    /**
     * Represents an anchored adaptive banner ad size.
     * @param availableWidth The available width for the banner ad, or null if none is given.
     */
    public data class AnchoredAdaptive(
        public val availableWidth: Int? = null,
    ) : BannerAdSize()

    /**
     * Represents a standard banner ad size.
     */
    public object Standard : BannerAdSize()

    /**
     * Represents a tablet banner ad size.
     */
    public object Tablet : BannerAdSize()

    /**
     * Represents an MREC banner ad size.
     */
    public object MREC : BannerAdSize()
}
