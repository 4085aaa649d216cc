/*
 * Builder fixed to the message from t8_2.O(), passed to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class NullMessageBuilder extends xs0 {
    public NullMessageBuilder() {
        super(ads_mobile_sdk.t8_2.O());
    }
}
