package licensing;

import app.core.ThLogger;
import legacy.LegacyLicenseStore;

/**
 * The licence records by sku group. This build has no licence server, so no licence is ever
 * verified: there is no licence of any group, and a licence handed over from elsewhere (such as
 * the old preferences) is not recorded.
 */
public final class LicenseController {
    private static final ThLogger LOG = new ThLogger("LicenseController");

    public final LegacyLicenseStore legacyStore;

    public LicenseController(LegacyLicenseStore legacyStore) {
        this.legacyStore = legacyStore;
    }

    /** The verified licence of the sku group, or null when none. */
    public LicenseInfo getLicense(String skuGroup) {
        return LicenseManager.getInstance().getLicenseInfo(skuGroup);
    }

    /** Records a licence for the sku group; an unverified licence is never recorded in this build. */
    public static void saveLicense(String skuGroup, LicenseInfo licenseInfo) {
        LOG.debug("Licence of " + skuGroup + " not recorded: no licence server to verify it");
    }
}
