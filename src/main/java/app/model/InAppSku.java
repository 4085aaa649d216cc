package app.model;

/** A one-time (in-app) product of the sku config. */
public final class InAppSku extends SkuBase {
    public InAppSku(String sku, String name) {
        super(sku, name);
    }

    @Override
    public int getType() {
        return 2;
    }
}
