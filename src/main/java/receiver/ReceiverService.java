/*
 * Binder interface for handing a Bundle to a receiver service and getting an int back. asInterface
 * returns the local implementation when the binder lives in this process, and otherwise wraps it
 * in a Proxy that marshals the call into Parcels.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    public static abstract class Stub extends Binder implements ReceiverService {

        // AIDL 的代理类
        public static final class Proxy implements ReceiverService {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int deliverBundle(Bundle bundle) throws RemoteException {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");

                    // The 1 marks a non-null Bundle ahead of its contents; a null bundle fails
                    // with NullPointerException at writeToParcel.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);

                    // Uses transaction code 1; readException rethrows a remote failure before the
                    // int result is read, and both Parcels are recycled either way.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iInterface != null && iInterface instanceof ReceiverService) {
                return (ReceiverService) iInterface;
            }
            Stub.Proxy proxy = new Stub.Proxy();
            proxy.remote = binder;
            return proxy;
        }
    }

    int deliverBundle(Bundle bundle) throws RemoteException;
}
