package features;

import app.remoteconfig2.RemoteConfigController;

/**
 * Whether licence features are offered in this build: on unless remote config switches licence
 * upgrades off (the same switch the main screen's drawer uses).
 */
public final class FeatureState {
    private FeatureState() {
    }

    public static boolean isAvailable() {
        return RemoteConfigController.getInstance().getBoolean("app", "SupportLicenseUpgrade", true);
    }
}
