package com.applovin.impl.sdk.ad;

import services.ServiceStarter;
import toolbar.FileShredderHelper;

/**
 * Result of starting the notification toolbar service from the main screen: only logged.
 */
public final class n_2 implements ServiceStarter.ServiceCallback {
    @Override
    public void onStarted(boolean success) {
        FileShredderHelper.logger.debug("start toolbar service, success: " + success);
    }
}
