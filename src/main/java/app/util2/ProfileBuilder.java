/*
 * Builder seeded from v7_2.O() that adds nothing beyond what xs0 provides.
 */
package app.util2;

import ads_mobile_sdk.v7_2;
import ads_mobile_sdk.xs0;

public final class ProfileBuilder extends xs0 {
    public ProfileBuilder() {
        super(v7_2.O());
    }
}
