package com.applovin.impl.sdk.ad;

import services.ServiceStarter;
import toolbar.FileShredderHelper;

/**
 * Result of restarting the notification toolbar service through the toolbar controller: only
 * logged.
 */
public final class p_2 implements ServiceStarter.ServiceCallback {
    public final FileShredderHelper helper;

    public p_2(FileShredderHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStarted(boolean success) {
        FileShredderHelper.logger.debug("start toolbar service, success: " + success);
    }
}
