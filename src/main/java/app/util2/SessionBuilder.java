/*
 * Builder seeded from h60_2.O() that inherits everything else from xs0.
 */
package app.util2;

import ads_mobile_sdk.h60_2;
import ads_mobile_sdk.xs0;

public final class SessionBuilder extends xs0 {
    public SessionBuilder() {
        super(h60_2.O());
    }
}
