/*
 * Holds the ordered list of revenue listeners that AdEventReporter calls on each revenue callback.
 */
package app.adrevenue;

import android.content.Context;

import java.util.ArrayList;

import app.core.ThLogger;

import revenue.AdRevenueData;

public class AdRevenueReporter {
    public static final ThLogger LOGGER = new ThLogger("AdRevenueReporter");
    public final ArrayList<AdRevenueListener> revenueListeners = new ArrayList<>();

    public interface AdRevenueListener {
        void onRevenue(Context context, AdRevenueData adRevenueData);
    }

    /**
     * Registers six listeners once, in this order. They run in list order, so the impression event
     * goes out before any accumulated totals are updated or forwarded.
     */
    public AdRevenueReporter() {
        revenueListeners.add(new AdImpressionListener());
        revenueListeners.add(new TotalAdsRevenueListener());
        revenueListeners.add(new AdRevenueThresholdListener());
        revenueListeners.add(new RevenueEstimateListener());
        revenueListeners.add(new TotalRevenueListener());
        revenueListeners.add(new RevenueDispatchListener());
    }
}
