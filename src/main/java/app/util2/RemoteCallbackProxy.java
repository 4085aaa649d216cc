/*
 * Binder proxy that passes the IBinder and interface descriptor to its parent and implements
 * BinderCallback.
 */
package app.util2;

import android.os.IBinder;

public final class RemoteCallbackProxy extends ads_mobile_sdk.ko_2 implements BinderCallback {
	public RemoteCallbackProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
