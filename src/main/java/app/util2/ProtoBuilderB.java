/*
 * xs0 builder started from ni_2.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.ni_2;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderB extends xs0 {
    public ProtoBuilderB() {
        super(ni_2.O());
    }
}
