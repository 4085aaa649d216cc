/*
 * Receives install referrer results and forwards them, with the stored install source, into the
 * custom condition update path; failures are only logged with their error code.
 */
package app.remoteconfig2;

import app.core.AppConfig;
import app.core.ThLogger;
import app.core.BaseApplication;
import app.core.InstallReferrerHelper;

public final class InstallReferrerListener implements InstallReferrerHelper.ReferrerListener {
    @Override
    public final void onReferrer(String referrer) {
        BaseApplication app = AppConfig.application;
        ThLogger referrerLog = InstallReferrerHelper.LOG;
        // The install source is read from the referrer preferences at callback time, not when the
        // listener was registered.
        CustomConditions.updateInstallReferrer(InstallReferrerHelper.ReferrerPrefs.getInstallSource(app), referrer);
    }

    @Override
    public final void onError(int errorCode) {
        CustomConditions.LOG.error("InstallReferrerHelper onInstallReferrerError: " + errorCode, null);
    }
}
