/*
 * xs0 subclass whose constructor passes the result of tv2.O() to its parent.
 */
package app.util2;

import ads_mobile_sdk.tv2;
import ads_mobile_sdk.xs0;

public final class DefaultSession extends xs0 {
	public DefaultSession() {
		super(tv2.O());
	}
}
