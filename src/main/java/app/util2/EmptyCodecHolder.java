/*
 * Holds one shared ek1 built from two tn3.STRING values and an empty string.
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class EmptyCodecHolder {

    public static final ek1 STRING_EMPTY_CODEC = new ek1(tn3.STRING, tn3.STRING, "");
}
