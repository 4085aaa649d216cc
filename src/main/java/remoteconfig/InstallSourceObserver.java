package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppConfig;
import app.core.InstallReferrerHelper;
import app.remoteconfig2.CustomConditions;

/**
 * Waits for the first install source lookup: once the referrer is known (or the lookup failed),
 * the stored install source is handed to the remote config custom conditions.
 */
public final class InstallSourceObserver implements InstallReferrerHelper.ReferrerListener {
    @Override
    public void onError(int code) {
        CustomConditions.LOG.debug("install source lookup failed, code: " + code);
        apply(null);
    }

    @Override
    public void onReferrer(String referrer) {
        apply(referrer);
    }

    private static void apply(String referrer) {
        String installSource = InstallReferrerHelper.ReferrerPrefs.getInstallSource(AppConfig.context);
        if (referrer == null) {
            SharedPreferences prefs = AppConfig.context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
            referrer = prefs == null ? null : prefs.getString("install_referrer", null);
        }
        CustomConditions.updateInstallReferrer(installSource, referrer);
    }
}
