/*
 * Builds an xs0 from the instance returned by bv0.O() at construction.
 */
package app.util2;

import ads_mobile_sdk.bv0;
import ads_mobile_sdk.xs0;

public final class BvSettingsProvider extends xs0 {
    public BvSettingsProvider() {
        super(bv0.O());
    }
}
