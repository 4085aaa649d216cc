/*
 * Forwards each revenue callback with a positive amount to every RevenueListener registered on
 * Analytics.
 */
package app.adrevenue;

import android.content.Context;

import app.facebook.tracking.RevenueListener;

import app.lifecycle.Analytics;

import revenue.AdRevenueData;

public class RevenueDispatchListener implements AdRevenueReporter.AdRevenueListener {
    @Override
    public synchronized void onRevenue(Context context, AdRevenueData adRevenueData) {
        // Zero or negative revenue is dropped here, so downstream listeners only ever see positive
        // amounts.
        if (adRevenueData.revenue <= 0.0d) {
            return;
        }
        for (RevenueListener revenueListener : Analytics.getInstance().revenueListeners) {
            revenueListener.onAdRevenue(adRevenueData);
        }
    }
}
