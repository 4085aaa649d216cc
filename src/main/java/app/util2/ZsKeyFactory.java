/*
 * Builds an xs0 from the zs0 the caller passes in, forwarded unchanged.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ZsKeyFactory extends xs0 {
    public ZsKeyFactory(zs0 message) {
        super(message);
    }
}
