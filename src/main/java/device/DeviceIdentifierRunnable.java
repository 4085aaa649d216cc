package device;

import android.content.Context;

import settings.AppSettings;

/** Background job of the app start: fetches the device ids once so that they are ready later. */
public final class DeviceIdentifierRunnable implements Runnable {
    public final DeviceIdentifier identifier;
    public final Context context;
    public final AppSettings settings;
    public final int kind;

    public DeviceIdentifierRunnable(DeviceIdentifier identifier, Context context, AppSettings settings, int kind) {
        this.identifier = identifier;
        this.context = context;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        DeviceIdentifier.initialize(context);
        identifier.fetchIds(context);
    }
}
