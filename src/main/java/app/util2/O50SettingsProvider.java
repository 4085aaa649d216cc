/*
 * Builds an xs0 from the instance returned by o50_2.O() at construction.
 */
package app.util2;

import ads_mobile_sdk.o50_2;
import ads_mobile_sdk.xs0;

public final class O50SettingsProvider extends xs0 {
    public O50SettingsProvider() {
        super(o50_2.O());
    }
}
