package app.facebook.tracking;

import revenue.AdRevenueData;

/**
 * Kept in Analytics.revenueListeners: told of each paid ad impression and of each in-app
 * purchase's estimated revenue.
 */
public interface RevenueListener {
    void onAdRevenue(AdRevenueData adRevenueData);

    void onRevenue(PurchaseEvent purchaseEvent);
}
