package app.model;

/** A request to the licence server about one Play purchase (type 2: confirm an in-app purchase). */
public final class ServerRequest {
    public String packageName;
    public int type;
    public String purchaseToken;
    public String orderId;
    public String sku;

    @Override
    public String toString() {
        return "ServerRequest{type=" + type + ", sku=" + sku + ", orderId=" + orderId + "}";
    }
}
