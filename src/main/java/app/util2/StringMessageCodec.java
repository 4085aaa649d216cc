/*
 * Holds one shared ek1 built from tn3.STRING, tn3.MESSAGE and the value of ia_2.o().
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class StringMessageCodec {
    public static final ek1 STRING_MESSAGE_CODEC = new ek1(tn3.STRING, tn3.MESSAGE, ads_mobile_sdk.ia_2.o());
}
