/*
 * Holds one shared ek1 codec built from tn3.STRING, tn3.MESSAGE and em1.p().
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.em1;
import ads_mobile_sdk.tn3;

public abstract class ConfigHolder {
	public static final ek1 codec = new ek1(tn3.STRING, tn3.MESSAGE, em1.p());
}
