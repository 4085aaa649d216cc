package model;

import org.json.JSONObject;

/** One verified purchase of a sku group, as the licence records keep it (Play's purchase JSON). */
public final class PurchaseData {
    public final JSONObject json;

    public PurchaseData(JSONObject json) {
        this.json = json;
    }
}
