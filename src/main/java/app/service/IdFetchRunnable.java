package app.service;

import android.content.Context;

import app.core.AppConfig;
import device.DeviceIdentifier;

/**
 * Fetches the device ids off the main thread, then hands them to the callback on the main thread.
 * The last argument is the kind of caller (0: a purchase about to start); it does not change the work.
 */
public final class IdFetchRunnable implements Runnable {
    public final DeviceIdentifier identifier;
    public final Context context;
    public final DeviceIdentifier.IdCallback callback;
    public final int kind;

    public IdFetchRunnable(DeviceIdentifier identifier, Context context, DeviceIdentifier.IdCallback callback, int kind) {
        this.identifier = identifier;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        final DeviceIdentifier.Result result = identifier.fetchIds(context);
        AppConfig.runOnMainThread(() -> callback.onPurchaseResult(result));
    }
}
