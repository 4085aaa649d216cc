/*
 * Builder fixed to the message from t7_2.O(), passed to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class DefaultMessageBuilder extends xs0 {
    public DefaultMessageBuilder() {
        super(ads_mobile_sdk.t7_2.O());
    }
}
