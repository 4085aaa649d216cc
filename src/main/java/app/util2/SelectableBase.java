/*
 * Subclass of xs0 that passes vi3.O() to the superclass when variant is 1, and ht_2.O() for any
 * other value.
 */
package app.util2;

import ads_mobile_sdk.ht_2;
import ads_mobile_sdk.vi3;
import ads_mobile_sdk.xs0;

public final class SelectableBase extends xs0 {
    public SelectableBase(int variant) {
        super(variant == 1 ? vi3.O() : ht_2.O());
    }
}
