/*
 * Base for a Binder that is its own IInterface. The constructor attaches the object under the
 * given descriptor. onTransact screens each call, then forwards it to the subclass's
 * dispatchTransaction.
 */
package app.util2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // codes above the user range go to Binder first; others must carry this interface's descriptor
        if (i > 16777215) {
            // 16777215 is IBinder.LAST_CALL_TRANSACTION, so Binder itself gets the first try at
            // system codes such as interface queries and dumps.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // If the parcel's interface token differs from this descriptor, enforceInterface
            // throws SecurityException.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This is also reached when Binder declines a high code, so dispatchTransaction must
        // handle those codes too.
        return dispatchTransaction(i, parcel, parcel2);
    }
}
