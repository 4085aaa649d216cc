/*
 * xs0 builder started from uj1.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.uj1;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderG extends xs0 {
    public ProtoBuilderG() {
        super(uj1.O());
    }
}
