/*
 * Runs one of two deferred calls, chosen by type. Type 0 passes the first element of a
 * BillingError array to a BillingListener's onError; any other type initializes DeviceIdentifier
 * with a Context and then fetches ids.
 */
package app.billing;

import android.content.Context;

import device.DeviceIdentifier;

import app.model.BillingError;

public final class CallbackRunner implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((BillingManager.BillingListener) this.target)
                        .onError(((BillingError[]) this.argument)[0]);
                break;
            default:
                DeviceIdentifier identifier = (DeviceIdentifier) this.target;
                Context context = (Context) this.argument;
                // initialize runs before fetchIds, on the same context.
                DeviceIdentifier.initialize(context);
                identifier.fetchIds(context);
        }
    }
}
