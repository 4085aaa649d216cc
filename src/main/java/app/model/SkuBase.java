package app.model;

/** One product of the sku config: its Play product id and the name the upgrade screens show. */
public abstract class SkuBase {
    public final String sku;
    public final String name;

    protected SkuBase(String sku, String name) {
        this.sku = sku;
        this.name = name;
    }

    /** 1 for a subscription, 2 for an in-app (one-time) product. */
    public abstract int getType();
}
