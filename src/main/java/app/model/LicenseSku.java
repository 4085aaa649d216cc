package app.model;

/** A product that can be bought on Google Play, with the details Play gave for it. */
public final class LicenseSku {
    /** 1 for a subscription, 2 for an in-app product. */
    public final int type;
    public final String sku;
    public final String name;
    public final ProductInfo productInfo;

    public LicenseSku(int type, String sku, String name, ProductInfo productInfo) {
        this.type = type;
        this.sku = sku;
        this.name = name;
        this.productInfo = productInfo;
    }

    /** The subscription offer chosen for a purchase. */
    public static final class Offer {
        public final String offerToken;

        public Offer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
