/*
 * Builds an xs0 whose only constructor argument is the value of ads_mobile_sdk.ia_2.O().
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class DefaultKeyFactory extends xs0 {
    public DefaultKeyFactory() {
        super(ads_mobile_sdk.ia_2.O());
    }
}
