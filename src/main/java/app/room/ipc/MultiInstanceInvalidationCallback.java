/*
 * Binder interface that delivers an array of table names through onInvalidated.
 */
package app.room.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] strings) throws RemoteException;
}
