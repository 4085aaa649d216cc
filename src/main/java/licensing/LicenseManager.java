package licensing;

import android.content.Context;

import app.core.ThLogger;

/**
 * The app's licence state. This build has no licence server, so no purchase is ever verified:
 * no sku group has licence info, and the licence is never pro.
 */
public final class LicenseManager {
    private static final ThLogger LOG = new ThLogger("LicenseManager");
    private static volatile LicenseManager instance;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        if (instance == null) {
            synchronized (LicenseManager.class) {
                if (instance == null) {
                    instance = new LicenseManager();
                }
            }
        }
        return instance;
    }

    /** The verified licence of the sku group ("default" for the app's own), or null when none. */
    public LicenseInfo getLicenseInfo(String skuGroup) {
        return null;
    }

    public boolean isProLicense() {
        return false;
    }

    /** Forgets the locally kept purchase records (the "purchase_data" preferences). */
    public void clearCachedLicense(Context context) {
        LOG.debug("Clear cached license");
        context.getSharedPreferences("purchase_data", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
