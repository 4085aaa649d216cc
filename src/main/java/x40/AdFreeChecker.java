package x40;

import android.content.Context;

import app.core.ThLogger;
import xp.LicenseStatusChangedEvent;

/**
 * Whether ads are switched off by a paid licence. It starts free-tier (ads shown) and changes only
 * when a LicenseStatusChangedEvent from the billing side reports a paid licence.
 */
public final class AdFreeChecker {
    public static final ThLogger logger = new ThLogger("AdFreeChecker");
    public static volatile AdFreeChecker instance;

    public final Context context;
    public volatile boolean pro = false;

    public AdFreeChecker(Context context) {
        this.context = context;
    }

    public static boolean isAdFree() {
        AdFreeChecker checker = instance;
        return checker != null && checker.pro;
    }

    /** Event-bus subscriber method, named in AppEventBusIndex. */
    public void onLicenseStatusChangedEvent(LicenseStatusChangedEvent event) {
        logger.debug("onLicenseStatusChangedEvent, isPro: " + event.isPro);
        this.pro = event.isPro;
    }
}
