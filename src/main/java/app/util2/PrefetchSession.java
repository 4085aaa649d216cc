/*
 * Final xs0 subclass that hands the given zs0 message to its parent constructor.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class PrefetchSession extends xs0 {
	public PrefetchSession(zs0 message) {
		super(message);
	}
}
