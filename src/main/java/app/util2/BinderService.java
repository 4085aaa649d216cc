package app.util2;

import android.os.IInterface;

/** A remote service reached through a binder proxy ({@link RemoteServiceProxy}). */
public interface BinderService extends IInterface {
}
