/*
 * xs0 builder started from cv0.O(), adding nothing of its own.
 */
package app.util2;

import ads_mobile_sdk.cv0;
import ads_mobile_sdk.xs0;

public final class ProtoBuilderH extends xs0 {
    public ProtoBuilderH() {
        super(cv0.O());
    }
}
