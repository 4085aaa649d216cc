/*
 * xs0 subclass whose constructor passes the result of ni2.O() to its parent.
 */
package app.util2;

import ads_mobile_sdk.ni2;
import ads_mobile_sdk.xs0;

public final class EmptySession extends xs0 {
	public EmptySession() {
		super(ni2.O());
	}
}
