package app.model;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/** The purchases that Google Play reports for this account. */
public final class InventoryResult {
    public List<Purchase> purchases = new ArrayList<>();
}
