package store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppConfig;
import app.core.ThLogger;
import model.PurchaseData;

/**
 * The purchase record of each sku group ("default" for the app's own licence), kept in the
 * "purchase_data" preferences as Play's purchase JSON. Only verified purchases are recorded there;
 * this build verifies none (there is no licence server), so every group reads as none.
 */
public final class PurchaseDataStore {
    private static final ThLogger LOG = new ThLogger("PurchaseDataStore");
    private static volatile PurchaseDataStore instance;

    public static PurchaseDataStore getInstance() {
        if (instance == null) {
            synchronized (PurchaseDataStore.class) {
                if (instance == null) {
                    instance = new PurchaseDataStore();
                }
            }
        }
        return instance;
    }

    /** The group's purchase, or null when none is recorded. */
    public PurchaseData getPurchaseData(String skuGroup) {
        Context context = AppConfig.context;
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("purchase_data", Context.MODE_PRIVATE);
        String json = prefs.getString(skuGroup, null);
        if (json == null) {
            return null;
        }
        try {
            return new PurchaseData(new JSONObject(json));
        } catch (JSONException e) {
            LOG.error("Bad purchase data of " + skuGroup, e);
            return null;
        }
    }
}
