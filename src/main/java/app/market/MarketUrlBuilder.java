package app.market;

import android.net.Uri;

/** Builds store links to an app's page, tagged with where the link was shared from. */
public final class MarketUrlBuilder {
    public enum Store {
        GooglePlay
    }

    private MarketUrlBuilder() {
    }

    /**
     * The store page of packageName; the referrer tells the store who shared it (the sharing
     * app), through which medium and in which campaign.
     */
    public static String build(Store store, String packageName, String sourcePackage, String medium, String campaign) {
        String referrer = "utm_source=" + sourcePackage + "&utm_medium=" + medium + "&utm_campaign=" + campaign;
        return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + Uri.encode(referrer);
    }
}
