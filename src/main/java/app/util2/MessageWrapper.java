/*
 * Subclass of xs0 that passes the given zs0 message straight to the superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class MessageWrapper extends xs0 {
    public MessageWrapper(zs0 message) {
        super(message);
    }
}
