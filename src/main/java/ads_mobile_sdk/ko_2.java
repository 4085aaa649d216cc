package ads_mobile_sdk;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of a binder interface: keeps the remote binder and the interface descriptor. */
public class ko_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ko_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

}
