package app.facebook.tracking;

/**
 * Kept in Analytics.listeners: told of every ad click, with the ad unit format
 * ("interstitial", "native", ...).
 */
public interface TrackingListener {
    void onAdClicked(String adUnitFormat);
}
