/*
 * Binder interface for sending a notification for a package across processes. Proxy writes the
 * interface token, package name, id, a null string, a presence marker and the notification into a
 * parcel. It then sends the parcel to the remote binder as a one-way transaction.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    void notifyNotification(String packageName, int id, Notification notification) throws RemoteException;

    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int TRANSACTION_notify;

        static {
            TRANSACTION_notify = 0;
        }

        public static final class Proxy implements NotificationSideChannel {
            /**
             * Must be set before notifyNotification is called.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Notify a notification.
             */
            @Override
            public final void notifyNotification(String packageName, int id, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    // The order of these writes must match the order in which the receiving side
                    // reads them.
                    data.writeString(null);
                    // By AIDL convention, 1 marks a non-null parcelable. notification must itself
                    // be non-null, since writeToParcel is called on it.
                    data.writeInt(1);
                    notification.writeToParcel(data, 0);
                    // FLAG_ONEWAY with a null reply parcel makes this return without waiting for
                    // the remote side.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
