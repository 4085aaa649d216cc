/*
 * Builder fixed to the message from wr_2.O(), passed to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;

public final class EmptyMessageBuilder extends xs0 {
    public EmptyMessageBuilder() {
        super(ads_mobile_sdk.wr_2.O());
    }
}
