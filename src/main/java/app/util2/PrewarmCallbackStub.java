/*
 * Binder stub for the prewarm service callback interface. Transaction code 1 reads an optional
 * Bundle, checks that the parcel was fully consumed, and then detaches the manager's queue if one
 * is set.
 */
package app.util2;

import ads_mobile_sdk.dh2;
import ads_mobile_sdk.eh2;
import ads_mobile_sdk.rx2;
import ads_mobile_sdk.wx2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public abstract class PrewarmCallbackStub extends BinderStub {
    public PrewarmCallbackStub() {
        super("com.google.android.play.core.prewarm.protocol.IPrewarmServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            int defaultValue = ConstantHolder.DEFAULT_VALUE;
            // A leading int of 0 means that no Bundle was written.
            Bundle bundle = data.readInt() == 0 ? null : (Bundle) Bundle.CREATOR.createFromParcel(data);
            
            int dataAvail = data.dataAvail();
            // Leftover bytes mean the sender wrote more than this code reads, so the call fails
            // with BadParcelableException.
            if (dataAvail > 0) {
                throw new BadParcelableException(StringFormatter.format("Parcel data not fully consumed, unread size: ", dataAvail));
            }
            
            // This cast requires every concrete subclass to be a dh2.
            eh2 manager = ((dh2) this).a;
            
            if (manager.a != null) {
                eh2.c.a("detach");
                wx2 queue = manager.a;
                queue.getClass();
                queue.b(new rx2(queue));
            }
            return true;
        }
        // Any other transaction code returns false and is left unhandled.
        return false;
    }
}
