/*
 * Shared ek1 made from two STRING tn3 kinds and an empty string argument.
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class StringDescriptor {
    public static final ek1 DESCRIPTOR = new ek1(tn3.STRING, tn3.STRING, "");
}
