/*
 * xs0 builder started from au1.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.au1;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderE extends xs0 {
    public ProtoBuilderE() {
        super(au1.O());
    }
}
