package app.facebook.tracking;

import android.os.Bundle;

/**
 * The estimated revenue of one in-app purchase, as handed to the revenue listeners: the price in
 * its currency, the kind of purchase ("subs" / "inapp"), the product id and whether it began with
 * a free trial or a discounted first cycle. The trackers read it through the content-style names.
 */
public final class PurchaseEvent {
    public String currency;
    public double value;
    /** Value expected over the purchase's life (a trial counts at its estimated conversion). */
    public double estimateValue;
    public String iapType;
    public String skuId;
    public boolean freeTrial;
    public boolean discountOffer;
    public Bundle extras;

    public PurchaseEvent() {
    }

    public PurchaseEvent(String currency, double value, double estimateValue, String iapType, String skuId,
            boolean freeTrial, boolean discountOffer, Bundle extras) {
        this.currency = currency;
        this.value = value;
        this.estimateValue = estimateValue;
        this.iapType = iapType;
        this.skuId = skuId;
        this.freeTrial = freeTrial;
        this.discountOffer = discountOffer;
        this.extras = extras;
    }

    public String getContentType() {
        return iapType;
    }

    public String getContentId() {
        return skuId;
    }

    public boolean getHasFreeTrial() {
        return freeTrial;
    }

    public boolean getHasDiscountOffer() {
        return discountOffer;
    }

    @Override
    public String toString() {
        return "PurchaseEvent{currency=" + currency + ", value=" + value + ", estimateValue=" + estimateValue
                + ", iapType=" + iapType + ", skuId=" + skuId + ", freeTrial=" + freeTrial
                + ", discountOffer=" + discountOffer + "}";
    }
}
