/*
 * Client-side proxy for MultiInstanceInvalidationCallback. It turns an onInvalidated call into a
 * one-way Binder transaction on the stored binder.
 */
package app.room.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
    
    /**
     * This must be set before onInvalidated is called; asBinder returns it as it is.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onInvalidated(String[] tables) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            obtain.writeStringArray(tables);
            // Transaction code 1 is used, and flag 1 is IBinder.FLAG_ONEWAY, so the call returns
            // without waiting and no reply parcel is needed.
            binder.transact(1, obtain, null, 1);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when transact
            // throws.
            obtain.recycle();
        }
    }
}
