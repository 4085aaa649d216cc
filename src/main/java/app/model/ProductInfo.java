package app.model;

import com.android.billingclient.api.ProductDetails;

/** A product's details from Google Play, with the subscription offer chosen for it (or null). */
public final class ProductInfo {
    public final ProductDetails productDetails;
    public final LicenseSku.Offer offer;

    public ProductInfo(ProductDetails productDetails, LicenseSku.Offer offer) {
        this.productDetails = productDetails;
        this.offer = offer;
    }

    @Override
    public String toString() {
        return "ProductInfo{productId=" + (productDetails == null ? null : productDetails.getProductId())
                + ", offerToken=" + (offer == null ? null : offer.offerToken) + "}";
    }
}
