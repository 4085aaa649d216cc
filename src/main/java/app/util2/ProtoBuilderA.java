/*
 * xs0 builder started from iz_2.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.iz_2;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderA extends xs0 {
    public ProtoBuilderA() {
        super(iz_2.O());
    }
}
