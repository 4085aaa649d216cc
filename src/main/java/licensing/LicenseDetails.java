/*
 * Holds what Play reported for one product as immutable fields. The four-argument constructor
 * covers a product with a price, period and offer only. The ten-argument one adds a subscription
 * offer's free trial and introductory price. Nothing is computed or checked here; values are
 * stored as given.
 */
package licensing;

import com.android.billingclient.api.ProductDetails;

import license.LicenseDuration;
import license.LicensePrice;
import license.LicenseSku;

/**
 * What Play told about one product: its base price and period, the offer to buy, and for a
 * subscription offer its free trial and introductory price (the first {@link #introCycleCount}
 * cycles).
 */
public final class LicenseDetails {
    public final LicensePrice price;
    public final LicenseDuration licenseDuration;
    public final ProductDetails productDetails;
    public final LicenseSku.OfferInfo offerInfo;
    public final boolean hasFreeTrial;
    public final LicenseDuration freeTrialDuration;
    public final boolean hasIntroPrice;
    public final LicenseDuration introDuration;
    public final LicensePrice introPrice;
    /**
     * LicenseTextUtils multiplies introDuration's count by max(1, this), so a one-month intro over
     * 3 cycles shows as 3 months; a count of 0 is shown as one cycle.
     */
    public final int introCycleCount;

    /**
     * Delegates with no trial or intro price: both flags false, freeTrialDuration, introDuration
     * and introPrice null, introCycleCount 0.
     */
    public LicenseDetails(LicensePrice price, LicenseDuration licenseDuration, ProductDetails productDetails,
                          LicenseSku.OfferInfo offerInfo) {
        this(price, licenseDuration, productDetails, offerInfo, false, null, false, null, null, 0);
    }

    /**
     * The flags and their values are stored independently, so hasIntroPrice true with a null
     * introPrice is not rejected.
     */
    public LicenseDetails(LicensePrice price, LicenseDuration licenseDuration, ProductDetails productDetails,
                          LicenseSku.OfferInfo offerInfo, boolean hasFreeTrial, LicenseDuration freeTrialDuration,
                          boolean hasIntroPrice, LicenseDuration introDuration, LicensePrice introPrice,
                          int introCycleCount) {
        this.price = price;
        this.licenseDuration = licenseDuration;
        this.productDetails = productDetails;
        this.offerInfo = offerInfo;
        this.hasFreeTrial = hasFreeTrial;
        this.freeTrialDuration = freeTrialDuration;
        this.hasIntroPrice = hasIntroPrice;
        this.introDuration = introDuration;
        this.introPrice = introPrice;
        this.introCycleCount = introCycleCount;
    }

    @Override
    public String toString() {
        // The product details and the trial and intro durations are left out of this text.
        return "LicenseDetails{price=" + price + ", duration=" + licenseDuration + ", offer=" + offerInfo
                + ", freeTrial=" + hasFreeTrial + ", introPrice=" + introPrice + "}";
    }
}
