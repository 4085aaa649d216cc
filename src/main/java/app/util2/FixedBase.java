/*
 * Subclass of xs0 whose constructor passes fd_2.O() to the superclass.
 */
package app.util2;

import ads_mobile_sdk.fd_2;
import ads_mobile_sdk.xs0;

public final class FixedBase extends xs0 {
    public FixedBase() {
        super(fd_2.O());
    }
}
