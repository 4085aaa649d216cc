/*
 * xs0 builder started from es1.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.es1;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderI extends xs0 {
    public ProtoBuilderI() {
        super(es1.O());
    }
}
