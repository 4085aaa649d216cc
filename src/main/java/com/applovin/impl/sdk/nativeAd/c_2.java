package com.applovin.impl.sdk.nativeAd;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import permission.PermissionHelper;

/**
 * Holds a screen for a callback. As the antivirus prepare screen's storage permission callback, the
 * answer decides whether the scan goes on (a refusal closes the screen). The file shredder's list
 * reads the held screen as 'a' to refresh it after a removal.
 */
public final class c_2 implements PermissionHelper.Callback {
    public final Object a;

    public c_2(Object host) {
        this.a = host;
    }

    @Override
    public final void onResult(boolean granted) {
        if (a instanceof PrepareScanVirusActivity) {
            ((PrepareScanVirusActivity) a).proceedToScan(granted);
        }
    }
}
