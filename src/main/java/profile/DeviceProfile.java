package profile;

import android.os.Build;

/** What the app reads once about the device at start (model, maker, Android version). */
public final class DeviceProfile {
    public static volatile DeviceProfile profile;

    public final String manufacturer;
    public final String model;
    public final int sdkInt;

    public DeviceProfile(String manufacturer, String model, int sdkInt) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.sdkInt = sdkInt;
    }

    public static DeviceProfile load() {
        return new DeviceProfile(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT);
    }
}
