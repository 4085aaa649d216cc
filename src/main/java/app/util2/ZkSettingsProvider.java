/*
 * Builds an xs0 from the instance returned by zk1.O() at construction.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zk1;

public final class ZkSettingsProvider extends xs0 {
    public ZkSettingsProvider() {
        super(zk1.O());
    }
}
