/*
 * Shared ek1 built from the STRING and MESSAGE tn3 kinds plus x8_2.p().
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.x8_2;

public abstract class MessageDescriptor {
    public static final ek1 DESCRIPTOR = new ek1(tn3.STRING, tn3.MESSAGE, x8_2.p());
}
