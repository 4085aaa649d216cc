package app.model;

/** A subscription of the sku config, with the Play offer to prefer (empty for the base plan). */
public final class SubscriptionSku extends SkuBase {
    public final String offerToken;

    public SubscriptionSku(String sku, String name, String offerToken) {
        super(sku, name);
        this.offerToken = offerToken;
    }

    @Override
    public int getType() {
        return 1;
    }
}
