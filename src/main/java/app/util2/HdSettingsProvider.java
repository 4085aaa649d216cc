/*
 * Builds an xs0 from the instance returned by hd_2.O() at construction.
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class HdSettingsProvider extends xs0 {
    public HdSettingsProvider() {
        super(ads_mobile_sdk.hd_2.O());
    }
}
