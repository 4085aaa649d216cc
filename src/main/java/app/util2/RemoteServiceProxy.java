/*
 * Binder proxy that forwards the IBinder and descriptor to its parent and implements
 * BinderService.
 */
package app.util2;

import android.os.IBinder;

public final class RemoteServiceProxy extends ads_mobile_sdk.ko_2 implements BinderService {
	public RemoteServiceProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
