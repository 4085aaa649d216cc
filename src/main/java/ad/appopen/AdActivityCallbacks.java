package ad.appopen;

/**
 * Marks a feature screen that takes part in the ad scenes (it enters its interstitial scene
 * through AdManager when it opens).
 */
public interface AdActivityCallbacks {
}
