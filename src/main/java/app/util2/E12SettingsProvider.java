/*
 * Builds an xs0 from the instance returned by e12.O() at construction.
 */
package app.util2;

import ads_mobile_sdk.e12;
import ads_mobile_sdk.xs0;

public final class E12SettingsProvider extends xs0 {
    public E12SettingsProvider() {
        super(e12.O());
    }
}
