/*
 * Builder starting from a40_2.O() that inherits all its behaviour from xs0 without adding setters.
 */
package app.util2;

import ads_mobile_sdk.a40_2;
import ads_mobile_sdk.xs0;

public final class ExperimentBuilder extends xs0 {
    public ExperimentBuilder() {
        super(a40_2.O());
    }
}
