/*
 * Builder fixed to the message from aq_2.O(), passed to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class FallbackMessageBuilder extends xs0 {
    public FallbackMessageBuilder() {
        super(ads_mobile_sdk.aq_2.O());
    }
}
