/*
 * Preload listener for app open ads: a loaded ad posts AppOpenPreloadedTask with the response info
 * and id, an error posts an fg.e0_2 task built with code 2, this listener and the error, and
 * exhaustion is only logged.
 */
package app.admob;

import app.core.AppConfig;
import jh.c0_2;
import jh.u_2;
import jh.z_2;

public final class AppOpenPreloadListener implements z_2 {
    public final AppOpenAdProvider provider;

    public AppOpenPreloadListener(AppOpenAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void c(String adUnitId, c0_2 responseInfo) {
        AppConfig.post(new AppOpenPreloadedTask(this, responseInfo, adUnitId));
    }

    @Override
    public void b(String adUnitId, u_2 error) {
        AppConfig.post(new fg.e0_2(2, this, error));
    }

    @Override
    public void a(String adUnitId) {
        AppOpenAdProvider.LOG.debug("==> onAdsExhausted");
    }
}
