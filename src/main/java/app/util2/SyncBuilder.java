/*
 * Builder seeded from kw2.O() that inherits everything else from xs0.
 */
package app.util2;

import ads_mobile_sdk.kw2;
import ads_mobile_sdk.xs0;

public final class SyncBuilder extends xs0 {
    public SyncBuilder() {
        super(kw2.O());
    }
}
