package ad.appopen;

/**
 * Marks an activity over which the back-to-front app open ad may show even when the activity is
 * not in the whitelist.
 */
public interface BackToFrontAppOpenable {
}
