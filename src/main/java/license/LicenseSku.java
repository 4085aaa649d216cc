package license;

/**
 * One product offered on the upgrade screens: its Play product id, whether it is a subscription,
 * its price and period from Play, the discount and free trial that the sku config gives it, and an
 * introductory (first cycles) price when the chosen offer has one.
 */
public final class LicenseSku {
    /** 1 for a subscription, 2 for a one-time (in-app) product. */
    public final int type;
    public final String id;
    public final LicensePrice price;
    public final LicenseDuration duration;
    /** The discount shown against the full price, a fraction from 0 to 1 (0.35 is "-35%"). */
    public final double discount;
    /** The same discount, under the names some screens read. */
    public final double discountPercent;
    public final double discountRate;
    public final boolean freeTrialSupported;
    public final int freeTrialDays;
    /** The introductory price of the first cycles, or null when the offer has none. */
    public LicensePrice introPrice;
    public LicenseDuration introDuration;
    public int introCycleCount;
    /** The Play offer to buy, or null for a one-time product. */
    public OfferInfo offerInfo;

    public LicenseSku(int type, String id, LicensePrice price, LicenseDuration duration, double discount,
                      boolean freeTrialSupported, int freeTrialDays) {
        this.type = type;
        this.id = id;
        this.price = price;
        this.duration = duration;
        this.discount = discount;
        this.discountPercent = discount;
        this.discountRate = discount;
        this.freeTrialSupported = freeTrialSupported;
        this.freeTrialDays = freeTrialDays;
    }

    public LicensePrice getPrice() {
        return price;
    }

    public LicenseDuration getDuration() {
        return duration;
    }

    public boolean isSubscription() {
        return type == 1;
    }

    public boolean isFreeTrialSupported() {
        return freeTrialSupported && freeTrialDays > 0;
    }

    public boolean supportsFreeTrial() {
        return isFreeTrialSupported();
    }

    public boolean hasFreeTrial() {
        return isFreeTrialSupported();
    }

    public boolean isTrial() {
        return isFreeTrialSupported();
    }

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public int getTrialDays() {
        return freeTrialDays;
    }

    /** Discounts at or below 0.009 count as none. */
    public boolean hasDiscount() {
        return discount > 0.009;
    }

    /** The Play subscription offer a purchase is made with. */
    public static final class OfferInfo {
        public final String offerToken;
        public final String offerId;

        public OfferInfo(String offerToken, String offerId) {
            this.offerToken = offerToken;
            this.offerId = offerId;
        }

        @Override
        public String toString() {
            return "OfferInfo{offerId=" + offerId + "}";
        }
    }

    @Override
    public String toString() {
        return "LicenseSku{id=" + id + ", type=" + type + ", price=" + price + ", duration=" + duration + "}";
    }
}
