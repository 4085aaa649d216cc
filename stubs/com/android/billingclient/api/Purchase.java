// Stand-in for the Google Play Billing client: a purchase, read from its JSON as Play delivers it (the stand-in client never delivers one).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads each field on demand from the parsed JSON, as Play Billing's Purchase does; unlike that
 * class, this stub overrides neither equals nor hashCode, so equal JSON and signature don't make
 * two purchases equal.
 */
public class Purchase {

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
